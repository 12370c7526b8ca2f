package cn.torretia.newmymvpkotlin.user

import android.content.Context
import com.alsarix.doutu.base.AppDisposition

// String store of the app's own settings; getDataString gives "null" for a missing key.
class MySharedPreferences {
    private val preferences = AppDisposition.appContext.getSharedPreferences("my_shared_preferences", Context.MODE_PRIVATE)

    fun getDataString(key: String): String = preferences.getString(key, null) ?: "null"

    fun setDataString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
