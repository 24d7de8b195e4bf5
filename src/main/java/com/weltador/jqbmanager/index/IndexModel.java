/*
 * Contract for loading the main park and item data, delivered to a CallBack.
 */
package com.weltador.jqbmanager.index;

import android.app.Activity;

import com.weltador.jqbmanager.base.CallBack;

public interface IndexModel {

    void getMainInfo(Activity mContext, CallBack mViewCallBack);
}
