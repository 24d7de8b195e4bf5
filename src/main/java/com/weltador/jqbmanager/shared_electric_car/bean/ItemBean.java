/*
 * One item with an id, a name, a type and an online status, all Strings. Id, name and type have
 * setters, but online can only be read. SharedCar_WorkListAdapter shows each entry's name.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class ItemBean {

    private String itemId;
    private String name;
    private String type;
    private String online;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOnline() {
        return online;
    }
}
