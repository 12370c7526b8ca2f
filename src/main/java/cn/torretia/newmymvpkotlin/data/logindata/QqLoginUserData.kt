package cn.torretia.newmymvpkotlin.data.logindata

// The QQ SDK's login result (Gson).
data class QqLoginUserData(
    var openid: String = "",
    var access_token: String = "",
    var expires_time: Long = 0
)
