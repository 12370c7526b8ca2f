package com.alsarix.doutu.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

/**
 * Holds one loading dialog at a time in a static field, shared by every caller.
 */
object DialogManagerTool {

    private var loadingDialog: AlertDialog? = null

    /**
     * 打开Dialog
     */
    fun openDialog(dialog: Dialog?) {
        // Does nothing for null or already showing dialogs, so repeat calls are harmless.
        if((dialog!=null) && !dialog.isShowing){
            dialog.show()
        }
    }

    /**
     * 关闭Dialog
     */
    fun dismissDialog(dialog: Dialog?) {
        if((dialog!=null) && dialog.isShowing){
            dialog.dismiss()
        }
    }

    /**
     * 打开showLoadingDialog
     */
    fun openLoadingDialog(activity: Context,message:String,isCancelable:Boolean = false) {
        // Closes the previous loading dialog first, so a second open replaces it rather than
        // stacking.
        dismissLoadingDialog()
        loadingDialog = AlertDialog.Builder(activity).create()
        // An empty message falls back to the default text.
        loadingDialog?.setMessage(message.ifEmpty {
            "正在处理中，请稍后。。。"
        })
        loadingDialog?.setCancelable(isCancelable)
        // One flag controls both back-key cancel and tapping outside.
        loadingDialog?.setCanceledOnTouchOutside(isCancelable)
        loadingDialog?.show()
    }

    /**
     * 关闭加载中的Dialog
     */
    fun dismissLoadingDialog() {
        // A failing dismiss is printed and not rethrown. The dialog is then let go, so its
        // activity is not held after the dialog is closed.
        try {
            loadingDialog?.dismiss()
        }catch (e:Exception){
            e.printStackTrace()
        }
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
