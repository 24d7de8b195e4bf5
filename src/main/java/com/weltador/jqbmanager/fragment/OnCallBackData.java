/*
 * Declares one callback that receives a name string and a data string.
 */
package com.weltador.jqbmanager.fragment;

public interface OnCallBackData {
    void OnCallBackData(String name, String data);

}
