/*
 * Single-method callback that passes a status string back to its caller.
 */
package com.weltador.jqbmanager.app;

public interface StatusCallBack {

    void  getstatus(String status);
}
