/*
 * Declares the device-rental calls that ManagerInfoMPL implements, each taking the calling
 * Activity and a CallBack. Arguments bind by position, and the parameter names here don't match
 * the implementation's, so for example update_car_status's second argument is the rentDeviceId
 * there.
 */
package com.weltador.jqbmanager.manager;

import android.app.Activity;

import com.weltador.jqbmanager.base.CallBack;

public interface ManagerInfoModel {
    void get_device_status_list(Activity activity, String id,String deviceStatus,String phoneNumber,CallBack callBack);
    void get_lat_lon_listinfo(Activity activity, String itemId, CallBack callBack) ;
    void update_car_status(Activity mapFragment,String status,String id,String deviceStatus,String phoneNumber, CallBack callBack);
    void powerControl(Activity mapFragment,String deviceStatus,String id,String phoneNumber,CallBack callBack);
    void getFence(Activity mapFragment,String id,String device_id,CallBack callBack);
}
