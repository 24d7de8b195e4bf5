/*
 * Envelope with an int code, a description, and a body holding deviceId, bikeMac, btPwd and key
 * strings. Because code is an int, it reads 0 when unset, unlike the String codes of the other
 * envelopes.
 */
package com.weltador.jqbmanager.bean;

public class DevicerentBtInfoBean {

    private int code;
    private String description;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String deviceId;
        private String bikeMac;
        private String btPwd;
        private String key;

        public String getDeviceId() {
            return deviceId;
        }

        public String getBikeMac() {
            return bikeMac;
        }

        public String getBtPwd() {
            return btPwd;
        }

        public String getKey() {
            return key;
        }
    }
}
