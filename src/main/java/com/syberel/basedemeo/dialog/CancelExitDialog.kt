/*
 * Confirmation dialog that, on the OK button, shows a loading dialog and calls the quit or cancel
 * user API depending on the flag set through setExit. The title is picked from the same flag in
 * onStart, so setExit must run before the dialog is shown. Any other clicked view just closes the
 * dialog.
 */
package com.syberel.basedemeo.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.feichongtehc.gif.R

import com.alsarix.doutu.databinding.DialogCancelExitBinding
import com.alsarix.doutu.dialog.BaseDialog
import com.alsarix.doutu.util.DialogManagerTool
import com.syberel.basedemeo.api.publicapi.PublicUserHttpApiTool

class CancelExitDialog(context: Context) :
    BaseDialog<DialogCancelExitBinding>(context, R.style.Dialog_Fullscreen) {

    private var isExit = true
    private var isLiYao = false

    /**
     * Returns this so the call can be chained before show(); without it the dialog stays in exit
     * mode.
     */
    fun setExit(isExit: Boolean, isLiYao: Boolean): Dialog {
        this.isExit = isExit
        this.isLiYao = isLiYao
        return this
    }

    override fun initListener() {
        // Only these two views reach onMyClick; tvCEBreak takes its else branch and dismisses.
        setOnClickListener(binding.tvCEBreak,binding.tvCEOk)
    }

    override fun initDate() {
        setWindowSize(Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onStart() {
        super.onStart()
        // Read on each start, so a mode changed through setExit shows up the next time the dialog
        // opens.
        binding.tvCETitle.text = if (isExit) getContext().getString(R.string.isexitToast) else getContext().getString(R.string.iscancelToast)
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        if (v.id==binding.tvCEOk.id){
            DialogManagerTool.openLoadingDialog(context,getContext().getString(R.string.dialogLoginToast))
            if (isExit){
                exitLogin()
            }else{
                cancelLogin()
            }
        }else{
            dismiss()
        }
    }

    private fun exitLogin() {
        PublicUserHttpApiTool.quit(getTFInterfaceCustom())
    }

    private fun cancelLogin() {
        PublicUserHttpApiTool.cancel(getTFInterfaceCustom())
    }

    private fun getTFInterfaceCustom(): TFInterfaceCustom {
        return TFInterfaceCustom{
            // Runs as the quit or cancel callback; the owner is told only of success, before the
            // dialog closes.
            DialogManagerTool.dismissLoadingDialog()
            if (it) tfInterface?.tfChoose(true)
            dismiss()
        }
    }
}
