/*
 * Account-call bean with a request part and a reply part. head, body and sign have setters, while
 * code and description have getters only, so those two are filled by parsing a reply, as
 * UserSetLmpl does with Gson. The nested classes hold plain strings with no format checks.
 */
package com.weltador.jqbmanager.userset;

public class PostUserSetBean {

    /**
     * Header of an outgoing request. It stays null unless setHead is called.
     */
    private Head head;
    private Body body;
    /**
     * Has a setter but no getter, so only code that reads fields directly, such as a JSON
     * serializer, ever sees it.
     */
    private String sign;
    /**
     * Status of a reply. UserSetLmpl compares it with the string "200", so it must be text, not a
     * number.
     */
    private String code;
    private String description;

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

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Every value is a free-form string, so callers must supply exactly the text the server
     * expects for method, device, date and version.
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
     * Write-only holder: it has setters but no getters, so its values are read only by code that
     * accesses fields directly. With Gson's default settings, any field left null is omitted from
     * the JSON.
     */
    public static class Body {

        /**
         * The fields span several different calls, so one call normally sets a few of them and
         * leaves the rest null.
         */
        private String token;
        private String oldPw;
        private String newPw;
        private String phone;
        private String code;
        private String zoneId;
        private String itemId;
        private String queryTime;
        private String page;
        private String num;
        private String level;
        private String deviceId;
        private String beginTime;
        private String endTime;

        public void setToken(String token) {
            this.token = token;
        }

        public void setOldPw(String oldPw) {
            this.oldPw = oldPw;
        }

        public void setNewPw(String newPw) {
            this.newPw = newPw;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
