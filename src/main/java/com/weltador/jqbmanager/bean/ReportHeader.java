/*
 * Holds a single header string in the field heaer.
 */
package com.weltador.jqbmanager.bean;

public class ReportHeader {
    private String heaer;

    public String getHeaer() {
        return heaer;
    }

    public void setHeaer(String heaer) {
        this.heaer = heaer;
    }
}
