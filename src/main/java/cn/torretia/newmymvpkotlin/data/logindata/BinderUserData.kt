package cn.torretia.newmymvpkotlin.data.logindata

// A third-party sign-in to bind to an account: code "qq" or "wx"; for "wx", openid holds WeChat's auth code.
data class BinderUserData(
    var code: String,
    var openid: String,
    var avatar: String,
    var nick: String,
    var phone: String?,
    var unionid: String?,
    var deviceId: String
)
