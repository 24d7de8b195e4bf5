/*
 * Callback that hands back a menu value of type T.
 */
package com.weltador.jqbmanager.index;

public interface MMenuCallBack <T>{
    public void getmenu(T mMenu);
}
