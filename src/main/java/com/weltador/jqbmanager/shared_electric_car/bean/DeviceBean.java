/*
 * Holds a device id and a type name as Strings, with getters only.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class DeviceBean {

    private String deviceId;
    private String typeName;

    public String getDeviceId() {
        return deviceId;
    }

    public String getTypeName() {
        return typeName;
    }
}
