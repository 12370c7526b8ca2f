// Stand-in for thl_advertlibrary: interstitial advert loader; there are no adverts, so it loads nothing.
package com.thl.thl_advertlibrary.helper;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class NewInterstitialAdvertHelper {
    public NewInterstitialAdvertHelper(WeakReference<AppCompatActivity> activity, String location) {
    }

    public void loadNewInterstitialAd() {
    }
}
