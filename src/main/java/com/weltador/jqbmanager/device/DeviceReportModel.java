/*
 * Declares the five device-rental requests that a screen can start. Each one takes the calling
 * Activity for dialogs and a CallBack that receives the successful result.
 */
package com.weltador.jqbmanager.device;

import android.app.Activity;

import com.weltador.jqbmanager.base.CallBack;

public interface DeviceReportModel {
    /**
     * In the implementation shown, the offline user id is passed to the body helper last, after
     * the remark.
     */
    void update_device_info(Activity activity, String OfflineUserId,
                            String mStringDeviceSn,
                            String mFailureTypeId,
                            String mFailureDesc,
                            String mImgurl,
                            String mStringRemark,
                            CallBack callBack);

    void get_device_type(Activity activity, String encrypt, CallBack callBack);

    void get_scan_code(Activity activity, String offlineUserId, String scan_value, CallBack callBack);

    void get_device_list_by_status(Activity activity, String status, String offlineUserId, String showName, CallBack callBack);

    void update_car_status(Activity activity, String mDeviceSn, String mStringId, String mDeviceStatus, String mStringReturnRemark, CallBack callBack);
}
