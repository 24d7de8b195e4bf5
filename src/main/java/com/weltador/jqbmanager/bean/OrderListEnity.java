/*
 * Read-only order summary with orderId, deviceId, phone, createTime and status strings; it is the
 * element type of OderEnity.Body's orderList.
 */
package com.weltador.jqbmanager.bean;

public class OrderListEnity {

    private String orderId;
    private String deviceId;
    private String phone;
    private String createTime;
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }
}
