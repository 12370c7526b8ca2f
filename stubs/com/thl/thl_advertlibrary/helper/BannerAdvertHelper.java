// Stand-in for thl_advertlibrary: fills a banner slide with an advert; there are no adverts, so it adds nothing.
package com.thl.thl_advertlibrary.helper;

import android.content.Context;
import android.view.ViewGroup;

import com.thl.thl_advertlibrary.network.bean.AdvertModel;

public class BannerAdvertHelper {
    public void showAdvertModelItem(Context context, ViewGroup layout, AdvertModel advertModel) {
    }
}
