package cn.torretia.newmymvpkotlin.data.logindata

// The QQ SDK's user info (Gson).
data class QQUserData(
    var nickname: String = "",
    var figureurl_qq_2: String = ""
)
