// Counts the free icon changes of non-VIP users; the first FREE_LIMIT are free.
package com.alsarix.doutu.util

import android.content.Context
import com.alsarix.doutu.base.AppDisposition

class TestManager(context: Context?) {
    private val prefs = (context ?: AppDisposition.appContext).applicationContext
        .getSharedPreferences("test_manager", Context.MODE_PRIVATE)

    fun canUseFreeFeature(): Boolean = prefs.getInt(KEY_COUNT, 0) < FREE_LIMIT

    fun incrementUsageCount() {
        prefs.edit().putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1).apply()
    }

    companion object {
        private const val KEY_COUNT = "free_icon_change_count"
        private const val FREE_LIMIT = 3
    }
}
