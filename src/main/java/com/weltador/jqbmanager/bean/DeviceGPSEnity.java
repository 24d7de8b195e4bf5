/*
 * Read-only device id, position and status strings; position is one string, not split into
 * coordinates.
 */
package com.weltador.jqbmanager.bean;

public class DeviceGPSEnity {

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
