// An installed app as chosen for the icon change: name, icon and package; travels in intents as Serializable.
package com.alsarix.doutu.data

import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import com.alsarix.doutu.base.AppDisposition
import java.io.Serializable

class AppInfo : Serializable {
    var appName: String? = null

    /** Not serialized: after an intent round trip it is loaded again from packageName. */
    @Transient
    var appIcon: Drawable? = null
        get() {
            if (field == null && packageName.isNotEmpty()) {
                val pm = AppDisposition.appContext.packageManager
                field = runCatching { pm.getApplicationInfo(packageName, 0).loadIcon(pm) }.getOrNull()
            }
            return field
        }

    var packageName: String = ""

    companion object {
        @JvmStatic
        fun fromPackageInfo(info: PackageInfo): AppInfo {
            val pm = AppDisposition.appContext.packageManager
            return AppInfo().apply {
                packageName = info.packageName
                appName = info.applicationInfo?.loadLabel(pm)?.toString()
                appIcon = info.applicationInfo?.loadIcon(pm)
            }
        }
    }
}
