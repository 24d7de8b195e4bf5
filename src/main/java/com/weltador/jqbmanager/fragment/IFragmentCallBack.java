/*
 * Declares one callback that hands a token string to its implementer.
 */
package com.weltador.jqbmanager.fragment;

public interface IFragmentCallBack {
     void get_message_from_Activity(String mToken);
}
