// Counts the free uses of paid actions on made emoji, separately from UsageManager.
package com.alsarix.doutu.util;

import android.app.Activity;

public class UsageManager2 extends UsageManager {

    public UsageManager2(Activity activity) {
        super(activity, "free_usage_count_made");
    }
}
