/*
 * Response wrapper with a code, a description and a Body that carries an item id and a device id,
 * both Strings. Every member is a getter, and nothing here assigns the fields.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class DeviceFaultBean {

    private String code;
    private String description;
    private Body body;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {

        private String itemId;
        private String deviceId;

        public String getItemId() {
            return itemId;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }
}
