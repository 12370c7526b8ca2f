// Log helper of the common module: tag/message calls passed to android.util.Log.
package com.selnovel.common.utils;

import android.util.Log;

public class MLogUtil {
    /**
     * Tag used by the one-argument d.
     */
    private static final String DEFAULT_TAG = "MLogUtil";

    public static void v(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null", so each method here still logs a
        // line for it.
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Log.e writes the throwable's stack trace after the message.
     */
    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
