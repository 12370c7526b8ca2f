/*
 * Starts a WeChat or QQ social login from an activity and reports the outcome through the shared
 * LoginCall callback. Both login methods return at once while LoginCall is null. The WeChat path
 * checks that the app is installed, registers the app id and sends an OAuth request. The QQ path
 * creates a Tencent instance and passes this object as the listener. onComplete then reads the
 * token response, stores the open id and access token on that instance, and fetches the user
 * profile. From the profile it builds BinderUserData for getSuccessful, while errors, cancels and
 * warnings become text messages.
 */
package com.alsarix.doutu.holder

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo

import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.data.logindata.QQUserData
import cn.torretia.newmymvpkotlin.data.logindata.QqLoginUserData
import cn.torretia.newmymvpkotlin.myinterface.BaseView

import com.google.gson.Gson
import com.alsarix.doutu.R
import com.alsarix.doutu.base.AppDisposition
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class LoginHelper(private val activity: Activity) : IUiListener {
    companion object {
        @JvmStatic
        var LoginCall: BaseView<BinderUserData>? = null

    }

    /**
     * Set only by loginQQ, so onComplete ignores any QQ response on an object whose loginQQ never
     * ran.
     */
    private var instance: Tencent? = null


    //微信登陆
    fun loginWx() {
        if (LoginCall == null) {
            return
        }
        // If the WeChat package is absent, the user gets a "WeChat is not installed" message and
        // no request is sent.
        if (!isInstallWeChart(activity)) {
            LoginCall?.getMessage("您没有安装微信")
        } else {
            val mWxApi = WXAPIFactory.createWXAPI(activity, AppDisposition.wxAPP_ID, false);
            // The app id is registered before sendReq, and each call creates a fresh API object.
            mWxApi.registerApp(AppDisposition.wxAPP_ID);
            // send oauth request
            val req = SendAuth.Req();
            // Asks for user-info permission; the state value is sent with the request and comes
            // back with WeChat's response.
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            mWxApi.sendReq(req)
        }
    }

    //qq登陆
    fun loginQQ() {
        if (LoginCall == null) {
            return
        }
        // Each call makes a new instance, replacing any earlier one, which onComplete then uses.
        instance = Tencent.createInstance(AppDisposition.qqAPP_ID, AppDisposition.appContext)
        // Requests the "all" scope; the result arrives in this object's onComplete, onError,
        // onCancel or onWarning.
        instance?.login(activity, "all", this, true)
    }

    fun getIUiListener(): IUiListener {
        return this
    }

    override fun onComplete(response: Any) {
        instance ?: return
        val data = Gson().fromJson<QqLoginUserData>(
            response.toString(),
            QqLoginUserData::class.java
        )
        // The open id and token must be on the instance before qqToken is read, so the UserInfo
        // request below carries them.
        instance!!.openId = data.openid
        instance!!.setAccessToken(data.access_token, data.expires_time.toString())
        val qqToken = instance!!.qqToken
        val info = UserInfo(activity, qqToken)

        info.getUserInfo(object : IUiListener {
            override fun onComplete(response: Any) {
                val userInfoBean =
                    Gson().fromJson(
                        response.toString(), QQUserData::class.java
                    )
                // Joins the openid from the login response with the avatar and nickname from the
                // profile response, plus the stored device id.
                val uData = BinderUserData(
                    "qq", data.openid, userInfoBean.figureurl_qq_2, userInfoBean.nickname,
                    null, null,AppDisposition.userData.my_device_id
                )
                LoginCall?.getSuccessful(uData)
            }

            override fun onError(error: UiError) {
                LoginCall?.getMessage(error.errorMessage)
            }

            override fun onCancel() {
                LoginCall?.getMessage(AppDisposition.appContext.getString(R.string.CancelLogin))
            }

            override fun onWarning(code: Int) {
                LoginCall?.getMessage("警告：$code")
            }

        })
    }


    override fun onError(error: UiError) {
        LoginCall?.getMessage(error.errorMessage)
    }

    override fun onCancel() {
        LoginCall?.getMessage(AppDisposition.appContext.getString(R.string.CancelLogin))
    }

    override fun onWarning(code: Int) {
        LoginCall?.getMessage("警告==$code")
    }





    /**
     * Returns true only if getPackageInfo finds the package; any exception leaves packageInfo
     * null, so the result is false.
     */
    private fun isInstallWeChart(context: Context): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(
                "com.tencent.mm", 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageInfo != null
    }
}
