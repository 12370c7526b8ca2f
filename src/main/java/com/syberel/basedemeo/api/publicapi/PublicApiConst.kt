package com.syberel.basedemeo.api.publicapi

import android.content.pm.PackageManager
import com.alsarix.doutu.base.AppDisposition
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Common request fields and the JSON body of the Retrofit API. */
object PublicApiConst {
    /** Key of the AES that the server applies to each response's "data" (the local server uses the same). */
    val apiAes = "LocalApiAesKey16"

    /** package, channel (meta-data UMENG_CHANNEL) and version code; [type] is accepted for the Java callers and not sent. */
    @JvmOverloads
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    fun getBaseHaMap(type: Int = 0): HashMap<String, Any> {
        val context = AppDisposition.appContext
        val pm = context.packageManager
        val channel = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
        return hashMapOf(
            "package" to context.packageName,
            "channel" to channel,
            "version" to pm.getPackageInfo(context.packageName, 0).versionCode
        )
    }

    fun getRequestBody(map: Map<String, Any>): RequestBody =
        Gson().toJson(map).toRequestBody("application/json;charset=UTF-8".toMediaType())
}
