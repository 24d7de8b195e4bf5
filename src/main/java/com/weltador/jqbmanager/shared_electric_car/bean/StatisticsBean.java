/*
 * Holds an item name with a total cost and a total count as Strings. Only getters exist, and no
 * totals are computed here.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class StatisticsBean {

    private String itemName;
    private String totalCost;
    private String totalNum;

    public String getItemName() {
        return itemName;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getTotalNum() {
        return totalNum;
    }
}
