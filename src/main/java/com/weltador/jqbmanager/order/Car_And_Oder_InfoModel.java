/*
 * Declares the order operations the order screens can request. Each takes the calling Activity,
 * used for progress and warning dialogs, and returns nothing; the result arrives later through the
 * CallBack together with a tag naming the operation.
 */
package com.weltador.jqbmanager.order;

import android.app.Activity;

import com.weltador.jqbmanager.base.CallBack;

public interface Car_And_Oder_InfoModel {
    /**
     * page is passed as an int, and the implementation sends it to the server as text.
     */
    void getMainInfo(Activity context, String keywords, String number, String name, int page, String mobile, String deviceId, String orderid, String exceptionType, String startTime, String endTime, CallBack callBack);

    void get_car_oder_by_oid_info(Activity context, String oid, CallBack callBack);

    void change_car_by_deviceid_and_orderid(Activity context, String oid, String deivceid, String mark, String orderid, CallBack callBack);

    void check_password_by_itemid(Activity context, String oid, String pwd, CallBack callBack);

    void finish_order_by_oid(Activity context, String oid, CallBack callBack);

    void payin_or_payout_by_oid(Activity context, String oid, String itemid, String value, String type, String desc, CallBack callBack);

    void account_Order(Activity context,String orderId,CallBack callBack);

    void order_Refund(Activity context,String orderId,CallBack callBack);

    void active_order(Activity context, String oid, CallBack callBack);

    void accountCheck(Activity context, String oid, CallBack callBack);
}
