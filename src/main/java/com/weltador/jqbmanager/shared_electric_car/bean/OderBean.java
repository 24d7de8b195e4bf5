/*
 * One order row: order id, device id, name, phone and creation time, all Strings with getters and
 * no setters.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class OderBean {

    private String orderId;
    private String deviceId;
    private String name;
    private String phone;
    private String createTime;

    public String getOrderId() {
        return orderId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }
}
