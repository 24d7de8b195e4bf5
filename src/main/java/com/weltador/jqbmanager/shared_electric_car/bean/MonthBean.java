/*
 * Holds one month as a String, which can be read only through getMonth.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class MonthBean {

    private String month;

    public String getMonth() {
        return month;
    }
}
