package com.syberel.basedemeo.api.publicapi

import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import cn.torretia.newmymvpkotlin.user.UserData
import com.alsarix.doutu.base.AppDisposition
import com.alsarix.doutu.publicapi.PublicRetrofitManager

/** The account calls of the Retrofit API; each keeps AppDisposition.userData and reports the outcome to [TFInterface]. */
object PublicUserHttpApiTool {

    /** Binds a QQ or WeChat sign-in to an account (the signed-in one, if any) and signs in as it. */
    fun binder(data: BinderUserData, isWx: Boolean, tf: TFInterface?) {
        val map = tokenMap()
        map["code"] = if (isWx) "wx" else "qq"
        map["openid"] = data.openid
        map["avatar"] = data.avatar
        map["nick"] = data.nick
        map["phone"] = data.phone ?: ""
        map["unionid"] = data.unionid ?: ""
        map["deviceId"] = data.deviceId
        PublicRetrofitManager.getApiRequest().binder(PublicApiConst.getRequestBody(map))
            .enqueue(PublicRequsetCallBack({ user: UserData -> keep(user); tf?.tfChoose(true) }, { tf?.tfChoose(false) }))
    }

    /** Reloads the signed-in user (VIP state and time included). */
    fun info(tf: TFInterface?) {
        PublicRetrofitManager.getApiRequest().info(PublicApiConst.getRequestBody(tokenMap()))
            .enqueue(PublicRequsetCallBack({ user: UserData -> keep(user); tf?.tfChoose(true) }, { tf?.tfChoose(false) }))
    }

    /** Signs out on the server; the local sign-in is dropped in any case (also when the server is gone or forgot the token). */
    fun quit(tf: TFInterface?) {
        val signOut = { keep(UserData()); tf?.tfChoose(true) }
        PublicRetrofitManager.getApiRequest().quit(PublicApiConst.getRequestBody(tokenMap()))
            .enqueue(PublicRequsetCallBack({ _: String -> signOut() }, { signOut() }))
    }

    /** Deletes the account on the server, then signs out. */
    fun cancel(tf: TFInterface?) {
        PublicRetrofitManager.getApiRequest().cancel(PublicApiConst.getRequestBody(tokenMap()))
            .enqueue(PublicRequsetCallBack({ _: String -> keep(UserData()); tf?.tfChoose(true) }, { tf?.tfChoose(false) }))
    }

    private fun tokenMap(): HashMap<String, Any> {
        val map = PublicApiConst.getBaseHaMap()
        map["token"] = AppDisposition.userData.token ?: ""
        return map
    }

    /** Makes [user] the signed-in user (keeping this install's device id) and stores it. */
    private fun keep(user: UserData) {
        user.my_device_id = AppDisposition.userData.my_device_id
        AppDisposition.userData = user
        AppDisposition.saveUserData()
    }
}
