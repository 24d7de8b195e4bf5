/*
 * One row of a work check-in table. Each field carries a SmartColumn annotation with ids 1 to 5
 * and a column header name, so the form library can build the table from this class. All values,
 * including the three device counts, are strings.
 */
package com.weltador.jqbmanager.bean;

import com.bin.david.form.annotation.SmartColumn;

public class WorkChckListEnity {


    @SmartColumn(id = 1, name = "打卡时间")
    private String checkTime;// 打卡时间

    @SmartColumn(id = 2, name = "打卡类型")
    private String type;// 打卡类型

    @SmartColumn(id = 3, name = "总设备数量")
    private String sumNum;// 总数量

    @SmartColumn(id = 4, name = "可用设备数量")
    private String usableNum;// 可用数量

    @SmartColumn(id = 5, name = "故障设备数量")
    private String failureNum;// 故障数量

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSumNum() {
        return sumNum;
    }

    public void setSumNum(String sumNum) {
        this.sumNum = sumNum;
    }

    public String getUsableNum() {
        return usableNum;
    }

    public void setUsableNum(String usableNum) {
        this.usableNum = usableNum;
    }

    public String getFailureNum() {
        return failureNum;
    }

    public void setFailureNum(String failureNum) {
        this.failureNum = failureNum;
    }

}
