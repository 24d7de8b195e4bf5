/*
 * Envelope whose body holds menuList, a list of MenuListEmity groups; each group holds a parent
 * name and its Item_Menu_Enity entries, which gives a two-level menu.
 */
package com.weltador.jqbmanager.bean;

import java.util.List;

public class MenuEmity {

    private String code;
    private String description;
    private Body body;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {

        private List<MenuListEmity> menuList;

        public List<MenuListEmity> getMenuList() {
            return menuList;
        }
    }
}
