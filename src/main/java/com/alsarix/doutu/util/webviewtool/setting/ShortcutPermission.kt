// State of the home-screen shortcut permission: 0 granted, 1 ask, 2 unknown, -1 denied.
package com.alsarix.doutu.util.webviewtool.setting

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat

object ShortcutPermission {
    /** No launcher here has a grantable shortcut permission: pinning supported is 0 (granted), else 2 (unknown). */
    @JvmStatic
    fun check(context: Context?): Int {
        if (context == null) return 2
        return if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) 0 else 2
    }
}
