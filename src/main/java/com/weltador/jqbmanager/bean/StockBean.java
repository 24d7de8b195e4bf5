/*
 * Holds four String values for one stock row: type name, goods name, stock and stock use. Only
 * getters exist, and no method here assigns the fields.
 */
package com.weltador.jqbmanager.bean;

public class StockBean {

    private String typeName;
    private String goodsName;
    private String stock;
    private String stockUse;

    public String getTypeName() {
        return typeName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getStock() {
        return stock;
    }

    public String getStockUse() {
        return stockUse;
    }
}
