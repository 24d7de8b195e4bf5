// Stand-in for the JPush client (cn.jpush.android.api): no push service runs here, so the
// device is never registered and the registration id stays empty, as before a first registration.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
