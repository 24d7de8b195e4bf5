/*
 * Data holder for one check-in row shown as a table. Each field is one column. The SmartColumn id
 * sets the column's position from 1 to 5, and the name sets its header. The getters and setters
 * only store and return the values. No field is parsed or checked, so every count stays text
 * exactly as the caller set it.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

import com.bin.david.form.annotation.SmartColumn;

public class CheckBean {

    /**
     * Every column is a String, so a count such as 12 is shown exactly as given and is never
     * summed or validated here.
     */
    @SmartColumn(id = 1, name = "打卡时间")
    private String checkTime;
    @SmartColumn(id = 2, name = "打卡类型")
    private String type;
    @SmartColumn(id = 3, name = "总设备数量")
    private String sumNum;
    @SmartColumn(id = 4, name = "可用设备数量")
    private String usableNum;
    @SmartColumn(id = 5, name = "故障设备数量")
    private String failureNum;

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
