// Counts the free uses of paid actions (share, collect, save) on stored emoji; the limit is the server's gift count.
package com.alsarix.doutu.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.thl.doutuframe.config.PreferenceConfig;

public class UsageManager {
    private final SharedPreferences prefs;
    private final String key;

    public UsageManager(Activity activity) {
        this(activity, "free_usage_count");
    }

    UsageManager(Activity activity, String key) {
        this.prefs = activity.getApplicationContext().getSharedPreferences("usage_manager", Context.MODE_PRIVATE);
        this.key = key;
    }

    /** True while fewer free uses were spent than the limit (pref "advideo_limit", 3 when unset). */
    public boolean canUseFreeFeature() {
        int limit = PreferenceConfig.getKeyValue("advideo_limit", Integer.class);
        return prefs.getInt(key, 0) < (limit > 0 ? limit : 3);
    }

    public void incrementUsageCount() {
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
