/*
 * Lets the user sign in with QQ or WeChat once the agreement checkbox is ticked, and shows
 * tappable links to the user and privacy agreements. initData installs a callback on LoginHelper
 * whose success branch opens a loading dialog and passes the login result to the presenter. The
 * presenter answers through getMessage on failure or getSuccessful on success, and both close that
 * dialog. On success an event is posted for MyFragment and the screen closes. QQ results reach the
 * Tencent SDK through onActivityResult, using the listener held by loginHelper.
 */
package com.alsarix.doutu.ui

import android.content.Intent
import android.graphics.Color
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom
import com.alsarix.doutu.base.AppDisposition
import com.alsarix.doutu.databinding.ActivityLoginNewBinding
import com.alsarix.doutu.holder.LoginHelper
import com.alsarix.doutu.presenter.LoginPresenter
import com.alsarix.doutu.ui.fragment.MyFragment
import com.alsarix.doutu.util.DialogManagerTool
import com.alsarix.doutu.util.MyBundleData
import com.alsarix.doutu.util.SpannableStringTool
import com.alsarix.doutu.util.showToast
import com.tencent.tauth.Tencent

class NewLoginActivity : BaseMVPActivity<ActivityLoginNewBinding, String, LoginPresenter>() {

    private lateinit var loginHelper: LoginHelper

    override fun initData() {
        // Set before LoginHelper is created and before either login button can be tapped, so a
        // login result has a handler when it arrives.
        LoginHelper.LoginCall = BaseViewCustom({
            DialogManagerTool.openLoadingDialog(this@NewLoginActivity, "正在为您登录中，请耐心等待！")
            presenter.startGetData(it, false)
        }, {
            showToast(it)
        })
        loginHelper = LoginHelper(this)
        binding.llQQLogo.setOnClickListener {
            // Both login buttons are gated by the same checkbox; while it is unchecked, a tap only
            // shows a toast.
            if (binding.cbIsAgreement.isChecked) {
                loginHelper.loginQQ()
            } else {
                showToast("请阅读并同意隐私协议和用户协议")
            }
        }
        binding.llWxLogo.setOnClickListener {
            if (binding.cbIsAgreement.isChecked) {
                loginHelper.loginWx()
            } else {
                showToast("请阅读并同意隐私协议和用户协议")
            }
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        // The callback gets the text of the tapped span. An exact match on the first agreement
        // opens the user agreement page, and any other span opens the privacy page.
        SpannableStringTool {
            if (it == "《用户协议》") {
                Intent(AppDisposition.appContext, WebViewActivity::class.java).putExtras(
                    MyBundleData.setKeyData(
                        *arrayOf(
                            "http://www.app-docs.example/user-agreement.html",
                            "用户协议"
                        )
                    )
                ).apply {
                    // The intent is started from the application context rather than an activity,
                    // which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.run {
                    AppDisposition.appContext.startActivity(this)
                }
            } else {
                Intent(AppDisposition.appContext, WebViewActivity::class.java).putExtras(
                    MyBundleData.setKeyData(
                        *arrayOf(
                            "http://www.app-docs.example/privacy-policy.html",
                            "隐私协议"
                        )
                    )
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.run {
                    AppDisposition.appContext.startActivity(this)
                }
            }
        }.setText("我已阅读并同意《用户协议》与《隐私协议》")
            .setTextStringSpan("《用户协议》", color = Color.parseColor("#5092EF"))
            .setTextStringSpan("《隐私协议》", color = Color.parseColor("#5092EF"))
            .setMovementMethod(binding.tvAgreement)

    }

    override fun onResume() {
        super.onResume()
    }

    override fun getMessage(message: String) {
        DialogManagerTool.dismissLoadingDialog()
        showToast(message)
    }

    override fun getSuccessful(data: String) {
        DialogManagerTool.dismissLoadingDialog()
        // The event carries MyFragment's class name so it can be matched to that fragment.
        EventBus.postData(EventBusData(true, MyFragment::class.java.name, true))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes used by the Tencent QQ login flow
        when (requestCode) {
            // loginHelper is lateinit and set in initData, so this relies on initData having run
            // before a result arrives; other request codes go only to super.
            10102
            , 11101 -> Tencent.onActivityResultData(
                requestCode
                , resultCode
                , data
                , loginHelper.getIUiListener()
            )
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
