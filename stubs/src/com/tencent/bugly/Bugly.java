// Stand-in for Bugly's entry point (com.tencent.bugly, crashreport_upgrade): the served AARs carry
// native libraries and report to Bugly's servers at init, so here init only records its arguments.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static Context applicationContext;
    public static String appId;
    public static boolean isDebug;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.applicationContext = context.getApplicationContext();
        Bugly.appId = appId;
        Bugly.isDebug = isDebug;
    }
}
