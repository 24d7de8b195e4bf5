/*
 * Read-only id and name pair that MenuListEmity holds as its entries.
 */
package com.weltador.jqbmanager.bean;

public class Item_Menu_Enity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
