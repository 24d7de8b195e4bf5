/*
 * Holds a device id, a position and a status as Strings. Only getters exist, so nothing here
 * writes them.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class LocationBean {

    private String deviceId;
    private String position;
    private String status;

    public String getDeviceId() {
        return deviceId;
    }

    public String getPosition() {
        return position;
    }

    public String getStatus() {
        return status;
    }
}
