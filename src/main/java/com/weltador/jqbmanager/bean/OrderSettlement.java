/*
 * Holds an order's total price and refund price as strings, so callers must parse them before
 * doing any arithmetic.
 */
package com.weltador.jqbmanager.bean;

public class OrderSettlement {


    private String totlePrice;// 总价格
    private String refundPrice;// 退款价格

    public String getTotlePrice() {
        return totlePrice;
    }

    public void setTotlePrice(String totlePrice) {
        this.totlePrice = totlePrice;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }
}
