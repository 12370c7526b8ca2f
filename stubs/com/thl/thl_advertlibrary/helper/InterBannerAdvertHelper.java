// Stand-in for thl_advertlibrary: banner advert loader; there are no adverts, so initSuccess is never called.
package com.thl.thl_advertlibrary.helper;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.thl.thl_advertlibrary.network.bean.AdvertModel;

public class InterBannerAdvertHelper {
    public interface OnIntercrionAdvertListener {
        void initSuccess(View view);

        void advertClick();

        void advertDismiss();
    }

    public InterBannerAdvertHelper(AppCompatActivity activity, AdvertModel advertModel) {
    }

    public void setListener(OnIntercrionAdvertListener listener) {
    }

    public void initAdvert(ViewGroup container) {
    }

    public void showAdvert(ViewGroup container, View advertView) {
    }
}
