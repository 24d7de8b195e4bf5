/*
 * Holds one month as a String, which can be read only through getMonth.
 */
package com.weltador.jqbmanager.bean;

public class WorkMonthEnity {

    private String month;

    public String getMonth() {
        return month;
    }
}
