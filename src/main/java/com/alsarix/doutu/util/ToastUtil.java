/*
 * Toast.makeText needs a Looper thread, so calls from other threads are re-posted to the main
 * looper; both paths use the application context held in AppDisposition.
 */
package com.alsarix.doutu.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alsarix.doutu.base.AppDisposition;

// Short toasts through the application context, from any thread.
public class ToastUtil {

    public static void showToastShort(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppDisposition.appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(AppDisposition.appContext, message, Toast.LENGTH_SHORT).show());
        }
    }
}
