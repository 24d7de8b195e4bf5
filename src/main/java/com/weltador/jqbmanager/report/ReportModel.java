/*
 * Declares a single operation that takes an activity, URL, flag and callback.
 */
package com.weltador.jqbmanager.report;

import android.app.Activity;

import com.weltador.jqbmanager.base.CallBack;

public interface ReportModel {

    void getMenuList(Activity ac, String url, String flag, CallBack callBack);
}
