/*
 * Binds a logged-in user on the server and turns the result into a localized success or failure
 * message. getData takes the user data under key "0" and a flag under key "1". When the flag is
 * true, it returns without any request.
 */
package com.alsarix.doutu.model

import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.model.BaseModel
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom

import com.alsarix.doutu.R
import com.alsarix.doutu.base.AppDisposition
import com.syberel.basedemeo.api.publicapi.PublicUserHttpApiTool

class LoginModel : BaseModel<String>() {
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        val userData = map["0"] as BinderUserData
        val isReadTk = map["1"] as Boolean
        if (isReadTk) {
            return
        }
        //登陆接口
        PublicUserHttpApiTool.binder(
            userData, userData.code == "wx",
            TFInterfaceCustom {
                if (it) {
                    postSuccessful(AppDisposition.appContext.getString(R.string.LoginSuccessful))
                } else {
                    postMessage(AppDisposition.appContext.getString(R.string.LoginFailure))
                }
            })
    }
}
