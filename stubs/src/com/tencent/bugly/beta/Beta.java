// Stand-in for Bugly's upgrade module (com.tencent.bugly.beta.Beta): no upgrade server is reached,
// so there is no upgrade info unless one was set with setUpgradeInfo.
package com.tencent.bugly.beta;

public class Beta {
    private static UpgradeInfo upgradeInfo;

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    public static void setUpgradeInfo(UpgradeInfo info) {
        upgradeInfo = info;
    }
}
