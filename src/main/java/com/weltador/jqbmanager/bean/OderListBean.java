/*
 * One order row: id, goodsName, name, phone, num, status and two times, all strings. create_time
 * and pay_time keep underscore names, so their getters are getCreate_time and getPay_time, unlike
 * the createTime used by OrderListEnity.
 */
package com.weltador.jqbmanager.bean;

public class OderListBean {

    private String id;
    private String goodsName;
    private String name;
    private String phone;
    private String num;
    private String status;
    private String create_time;
    private String pay_time;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getNum() {
        return num;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_time() {
        return pay_time;
    }
}
