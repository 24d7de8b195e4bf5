/*
 * Envelope for order replies. Its Body carries both a list of OrderListEnity summaries with a
 * queryTime and the fields of a single order: customer name and phone, deposit, start, step and
 * top prices, pay and used time, cost, status, refund and compensation. Every value is a String,
 * so amounts and durations must be parsed before arithmetic, and any field left unset stays null.
 */
package com.weltador.jqbmanager.bean;

import java.util.List;

public class OderEnity {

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

        /**
         * Summary entries hold only orderId, deviceId, phone, createTime and status; the full set
         * of single-order fields sits on Body itself.
         */
        private List<OrderListEnity> orderList;
        private String queryTime;
        private String orderId;
        private String deviceId;
        private String name;
        private String phone;
        private String createTime;
        private String deposit;
        /**
         * The three prices are kept as text, and this class does no fee arithmetic with them.
         */
        private String startPrice;
        private String stepPrice;
        private String topPrice;
        private String payTime;
        private String usedTime;
        private String cost;
        private String status;
        private String refund;
        private String refundTime;
        private String compensation;
        private String compensateType;
        private String compensateMark;

        public List<OrderListEnity> getOrderList() {
            return orderList;
        }

        public String getQueryTime() {
            return queryTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public String getStepPrice() {
            return stepPrice;
        }

        public String getTopPrice() {
            return topPrice;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getUsedTime() {
            return usedTime;
        }

        public String getCost() {
            return cost;
        }

        public String getStatus() {
            return status;
        }

        public String getRefund() {
            return refund;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public String getCompensation() {
            return compensation;
        }

        public String getCompensateType() {
            return compensateType;
        }

        public String getCompensateMark() {
            return compensateMark;
        }
    }
}
