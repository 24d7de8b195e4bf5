/*
 * One menu group: parentName and a list of Item_Menu_Enity entries, which is null rather than
 * empty when unset.
 */
package com.weltador.jqbmanager.bean;

import java.util.List;

public class MenuListEmity {

    private String parentName;
    private List<Item_Menu_Enity> list;

    public String getParentName() {
        return parentName;
    }

    public List<Item_Menu_Enity> getList() {
        return list;
    }
}
