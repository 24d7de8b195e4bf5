/*
 * One failure type: an id and a display name, plus a select flag that starts as false and changes
 * through setSelect. The name has a getter but no setter.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class FailureTypeBean {

    private String typeId;
    private String failureName;
    private boolean select;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getFailureName() {
        return failureName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
