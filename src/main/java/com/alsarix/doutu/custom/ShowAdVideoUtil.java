package com.alsarix.doutu.custom;

import android.app.Activity;

// Gate before a make job. No rewarded ad exists in this build, so every call goes straight to onSuccess.
public class ShowAdVideoUtil {

    public interface AdVideoListener {
        void onSuccess();
    }

    public static void showAdVideo(Activity activity, AdVideoListener listener) {
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
