package com.weltador.jqbmanager.shared_electric_car.bean;

public class CarPostBean {

    private Head head;
    private Body body;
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

    public static class Body {

        private String token;
        private String itemId;
        private String type;
        private String sumNum;
        private String usableNum;
        private String failureNum;
        private String month;
        private String status;
        private String phone;
        private String beginTime;
        private String endTime;
        private String deviceId;
        private String orderId;
        private String compensation;
        private String mark;
        private String msg;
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
        private String managePW;
        private String wxQr;
        private String result;
        private String btCmd;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSumNum() {
            return sumNum;
        }

        public void setSumNum(String sumNum) {
            this.sumNum = sumNum;
        }

        public String getUsableNum() {
            return usableNum;
        }

        public void setUsableNum(String usableNum) {
            this.usableNum = usableNum;
        }

        public String getFailureNum() {
            return failureNum;
        }

        public void setFailureNum(String failureNum) {
            this.failureNum = failureNum;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCompensation() {
            return compensation;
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

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getFailureImg() {
            return failureImg;
        }

        public void setFailureImg(String failureImg) {
            this.failureImg = failureImg;
        }

        public String getFailureMsg() {
            return failureMsg;
        }

        public void setFailureMsg(String failureMsg) {
            this.failureMsg = failureMsg;
        }

        public String getFailureType() {
            return failureType;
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

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getQueryTime() {
            return queryTime;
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

        public void setbtCmd(String btCmd) {
            this.btCmd = btCmd;
        }
    }
}
