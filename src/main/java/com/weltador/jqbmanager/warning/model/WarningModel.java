/*
 * Contract for loading one filtered page of fence alarms, with the result delivered through a
 * CallBack.
 */
package com.weltador.jqbmanager.warning.model;

import android.app.Activity;

import com.weltador.jqbmanager.base.CallBack;

public interface WarningModel {

    public void getFenceAlarm(Activity activity, String itemid, String querytime, String page, String num, String level, String deviceid, String beginTime, String endTime, CallBack callBack);
}
