/*
 * Rejects clicks that come too soon after the last accepted one, tracked in a single shared
 * timestamp that every check reads and updates.
 */
package com.selnovel.common.utils;

public class ClickUtil {

    private static long lastClickTime;

    synchronized public static boolean isFastClick() {

        long time = System.currentTimeMillis();

        if (time - lastClickTime < 200) {
            return true;
        }

        // Only accepted clicks move the timestamp, so rejected ones do not extend the wait.
        lastClickTime = time;
        return false;
    }

    synchronized public static boolean isFastClickForPay() {

        return isFastClick(2500);
    }

    /**
     * 判断是否快速点击
     *
     * @param timeSpace 设置多少毫秒 才可以进行下一次操作
     */
    synchronized public static boolean isFastClick(long timeSpace) {

        long time = System.currentTimeMillis();

        if (time - lastClickTime < timeSpace) {
            return true;
        }

        lastClickTime = time;
        return false;
    }
}
