/*
 * Wraps a progress dialog that is created and shown as soon as the helper is built; whether the
 * back key or an outside touch can cancel it is fixed at construction.
 */
package com.selnovel.common.utils;

import android.app.Activity;

import com.selnovel.common.view.MProgressDialog;

public class HttpDialogUtils {
    private MProgressDialog progressDialog;

    public HttpDialogUtils(Activity activity) {
        // Defaults to a dialog the user cannot cancel.
        this(activity, false);
    }

    public HttpDialogUtils(Activity activity, boolean canBeCancel) {
        progressDialog = new MProgressDialog(activity);
        progressDialog.setCancelable(canBeCancel);
        progressDialog.setCanceledOnTouchOutside(canBeCancel);
        progressDialog.show();
    }


    public void showDialog() {
        progressDialog.show();
    }

    public void dimiss() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }


}
