/*
 * One item with an id, a name, a type, a dispatch time and a clearing check flag, all Strings with
 * getters only. The report screen uses itemId and itemName in its item picker.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class ItemEmity {

    private String itemId;
    private String itemName;
    private String type;
    private String dispatchTime;
    private String clearingCheckFlag;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getType() {
        return type;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public String getClearingCheckFlag() {
        return clearingCheckFlag;
    }
}
