package com.alsarix.doutu.base

import android.content.Context
import cn.torretia.newmymvpkotlin.user.MySharedPreferences
import cn.torretia.newmymvpkotlin.user.UserData
import com.google.gson.Gson
import java.util.UUID

// App-wide state of the new account system: context, settings store, signed-in user and app ids.
object AppDisposition {
    lateinit var appContext: Context
    lateinit var mySharedPreferences: MySharedPreferences

    // The getter is renamed on the JVM so that getUserData() below can exist for Kotlin callers too.
    @get:JvmName("userDataValue")
    var userData: UserData = UserData()

    fun getUserData(): UserData = userData

    fun saveUserData() {
        mySharedPreferences.setDataString("userdata", Gson().toJson(userData))
    }

    var isvip: Boolean = false
    val userVip: Boolean get() = userData.isVip
    var vipTimes: Int = 0
    val debug: Boolean = false
    val wxAPP_ID: String = "wx0000000000000000"
    val qqAPP_ID: String = "100000000"
    val vipurl: String = "http://www.app-docs.example/vip-agreement.html"

    // Does what cn.torretia.newmymvpkotlin.base.BaseApplication.onCreate does.
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
        mySharedPreferences = MySharedPreferences()
        userData = UserData()
        val saved = mySharedPreferences.getDataString("userdata")
        if (saved != "null") {
            runCatching { Gson().fromJson(saved, UserData::class.java) }.getOrNull()?.let { userData = it }
        }
        if (userData.my_device_id.isNullOrEmpty()) {
            userData.my_device_id = UUID.randomUUID().toString()
            saveUserData()
        }
    }
}
