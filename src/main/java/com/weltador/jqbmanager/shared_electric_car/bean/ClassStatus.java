/*
 * Plain holder pairing a class id and a type name with four counts, each kept as a String behind a
 * getter and setter pair. Nothing here parses, totals or validates the counts. A caller that needs
 * numbers must convert them itself and handle null or non-numeric text.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class ClassStatus {

    private String classId;
    private String typeName;
    /**
     * The counts are independent, so setting one never updates the others.
     */
    private String usingNum;
    private String unusedNum;
    private String cantNum;
    private String failureNum;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUsingNum() {
        return usingNum;
    }

    public void setUsingNum(String usingNum) {
        this.usingNum = usingNum;
    }

    public String getUnusedNum() {
        return unusedNum;
    }

    public void setUnusedNum(String unusedNum) {
        this.unusedNum = unusedNum;
    }

    public String getCantNum() {
        return cantNum;
    }

    public void setCantNum(String cantNum) {
        this.cantNum = cantNum;
    }

    public String getFailureNum() {
        return failureNum;
    }

    public void setFailureNum(String failureNum) {
        this.failureNum = failureNum;
    }
}
