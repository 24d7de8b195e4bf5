/*
 * Request envelope made of a head, a body and a sign string. Head carries method, device, date and
 * version strings, each with a getter and a setter. Body collects request parameters through
 * setters only, so a caller fills the fields one request needs and the rest stay null. The outer
 * class stores the sign through setSign but has no getter for it.
 */
package com.weltador.jqbmanager.bean;

public class PostBean {

    private Head head;
    private Body body;
    /**
     * Written by setSign; no method here reads it back.
     */
    private String sign;

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Header part of the envelope. Its four fields are plain Strings with matching getters and
     * setters, and they are stored as given, with no checks or formatting.
     */
    public static class Head {

        private String method;
        private String device;
        private String date;
        private String version;

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Parameter part of the envelope. It has eighteen String fields, each with a setter and none
     * with a getter, so no code shown here can read a value back once it is set. A field that is
     * never set stays null.
     */
    public static class Body {

        private String username;
        /**
         * Kept as the exact String passed to setPassword; nothing in this class changes it.
         */
        private String password;
        private String token;
        private String area;
        private String point;
        private String payType;
        private String reportType;
        private String dimension;
        private String orderId;
        private String date;
        private String id;
        private String name;
        private String phone;
        private String apge;
        private String status;
        private String registrationId;
        private String zoneId;
        private String itemId;

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setApge(String apge) {
            this.apge = apge;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setRegistrationId(String registrationId) {
            this.registrationId = registrationId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }
    }
}
