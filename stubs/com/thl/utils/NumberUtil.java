// Stand-in for thl utils: double-click guard.
package com.thl.utils;

public class NumberUtil {
    private static long lastClickTime;

    /** True when called again within 500 ms of the last accepted click. */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 0 && now - lastClickTime < 500) return true;
        lastClickTime = now;
        return false;
    }
}
