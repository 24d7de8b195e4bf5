/*
 * Mutable holder of seven strings: startTime, endTime, status, apage, name, phone and oderId, each
 * with a getter and a setter. Every field starts as null, so code that builds one sets only the
 * values it needs and must handle null in the rest.
 */
package com.weltador.jqbmanager.bean;

public class OderPostInfo {

    private String startTime;
    private String endTime;
    private String status;
    /**
     * A String, so page 2 is stored as "2".
     */
    private String apage;
    private String name;
    private String phone;
    private String oderId;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApage() {
        return apage;
    }

    public void setApage(String apage) {
        this.apage = apage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOderId() {
        return oderId;
    }

    public void setOderId(String oderId) {
        this.oderId = oderId;
    }
}
