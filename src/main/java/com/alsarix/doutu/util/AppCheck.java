// Whether the apps we share to are installed.
package com.alsarix.doutu.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppCheck {

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * Asks the package manager for the package's info with no flags: success means installed,
     * NameNotFoundException means not installed, and nothing is launched.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
