/*
 * Request envelope with the same shape as PostBean in the bean package, but a different Body. Head
 * holds method, device, date and version, each with a getter and a setter. Body gathers request
 * parameters through setters only, so each request fills the fields it needs and the rest stay
 * null. The outer class stores the sign but has no getter for it.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class CarPostBean {

    private Head head;
    private Body body;
    /**
     * Written only by setSign; no method here reads it.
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
     * Header of the envelope: four plain Strings, each with a getter and a setter, stored without
     * any checks.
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
     * Parameters of the envelope: thirty String fields, each with a setter and none with a getter.
     * No code in this class reads a value back, and unset fields stay null.
     */
    public static class Body {

        private String token;
        private String itemId;
        private String type;
        /**
         * The counts are Strings, not numbers, so whatever text the caller sets is stored
         * unchanged.
         */
        private String sumNum;
        private String usableNum;
        private String failureNum;
        private String month;
        private String status;
        private String phone;
        /**
         * The time range is two separate Strings, and nothing here compares them or checks their
         * format.
         */
        private String beginTime;
        private String endTime;
        private String deviceId;
        private String orderId;
        private String compensation;
        private String mark;
        private String msg;
        /**
         * The paging values are Strings too; nothing here checks that they hold numbers or that
         * they are positive.
         */
        private String page;
        private String num;
        private String classId;
        private String failureImg;
        private String failureMsg;
        private String failureType;
        private String maintain;
        private String faultId;
        private String typeId;
        private String queryTime;
        /**
         * Stored as the String passed in, with no change in this class.
         */
        private String managePW;
        private String wxQr;
        private String result;
        private String btCmd;

        public void setToken(String token) {
            this.token = token;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSumNum(String sumNum) {
            this.sumNum = sumNum;
        }

        public void setUsableNum(String usableNum) {
            this.usableNum = usableNum;
        }

        public void setFailureNum(String failureNum) {
            this.failureNum = failureNum;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setCompensation(String compensation) {
            this.compensation = compensation;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setFailureImg(String failureImg) {
            this.failureImg = failureImg;
        }

        public void setFailureMsg(String failureMsg) {
            this.failureMsg = failureMsg;
        }

        public void setFailureType(String failureType) {
            this.failureType = failureType;
        }

        public void setMaintain(String maintain) {
            this.maintain = maintain;
        }

        public void setFaultId(String faultId) {
            this.faultId = faultId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        public void setManagePW(String managePW) {
            this.managePW = managePW;
        }

        public void setWxQr(String wxQr) {
            this.wxQr = wxQr;
        }

        public void setResult(String result) {
            this.result = result;
        }

        /**
         * The setter is spelled setbtCmd, with a lowercase b, unlike the other setters. Callers
         * must use that exact name.
         */
        public void setbtCmd(String btCmd) {
            this.btCmd = btCmd;
        }
    }
}
