// Permission rationale dialog used by PermissionUtils: the user chooses whether the request goes on.
package com.selnovel.common.utils;

import android.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

public class DialogHelper {

    /**
     * shouldRequest must receive exactly one again call: true resumes the permission request and
     * false stops it.
     */
    public static void showRationaleDialog(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // Not cancelable, so neither back nor an outside tap can dismiss it and leave the request
        // waiting for an answer.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("需要以下权限才能正常使用该功能，是否继续申请？")
                .setPositiveButton("确定", (dialog, which) -> shouldRequest.again(true))
                .setNegativeButton("取消", (dialog, which) -> shouldRequest.again(false))
                .setCancelable(false)
                .show();
    }
}
