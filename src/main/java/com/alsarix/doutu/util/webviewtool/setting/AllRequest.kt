// Opens this app's system settings page, where the user can grant permissions by hand.
package com.alsarix.doutu.util.webviewtool.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class AllRequest(private val activity: Activity?) {
    fun start() {
        val activity = activity ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        runCatching { activity.startActivity(intent) }
    }
}
