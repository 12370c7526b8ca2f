/*
 * Keeps at most one progress dialog in a static field; showDialog and hideDialog both go through
 * runOnMain, which runs the work at once on the main thread or posts it there. Every show first
 * dismisses the previous dialog, so two shows in a row leave only the second one visible.
 */
package com.alsarix.doutu.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import com.alsarix.doutu.R;

// One app-wide progress dialog (load_dialog); both calls may come from any thread.
public class CustomDialogHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside runOnMain, on the main thread.
     */
    private static Dialog dialog;

    /** Shows the message in a fresh dialog, replacing one already shown. */
    public static void showDialog(Context context, String message, boolean cancelable) {
        runOnMain(() -> {
            dismissNow();
            // A finishing or destroyed activity gets no new dialog, though the old one has already
            // been dismissed.
            if (context instanceof Activity
                    && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return;
            }
            Dialog d = new Dialog(context);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.load_dialog);
            TextView tv = d.findViewById(R.id.tv_load_dialog);
            if (tv != null) {
                tv.setText(message);
            }
            d.setCancelable(cancelable);
            // Outside taps never close it; cancelable only decides whether the back key does.
            d.setCanceledOnTouchOutside(false);
            if (d.getWindow() != null) {
                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            d.show();
            dialog = d;
        });
    }

    public static void hideDialog() {
        runOnMain(CustomDialogHelper::dismissNow);
    }

    private static void dismissNow() {
        Dialog d = dialog;
        // The field is cleared before dismissing, so a failed dismiss leaves no stale reference
        // behind.
        dialog = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (IllegalArgumentException e) {
                // The window's activity is already gone.
            }
        }
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            // Calls from other threads are queued on the main looper and run in the order they
            // were posted.
            MAIN.post(r);
        }
    }
}
