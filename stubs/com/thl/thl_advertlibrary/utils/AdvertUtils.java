// Stand-in for thl_advertlibrary: advert lookup and tracking; no adverts exist, so lookups find none.
package com.thl.thl_advertlibrary.utils;

import android.content.Context;

import com.thl.thl_advertlibrary.network.bean.AdvertModel;

import java.util.ArrayList;
import java.util.List;

public class AdvertUtils {
    public static AdvertModel searchFirstAdvertByLocation(String location) {
        return null;
    }

    public static List<AdvertModel> searchAdvertByLocation(String location) {
        return new ArrayList<>();
    }

    public static void showAdvertRecord(Context context, AdvertModel advertModel) {
    }

    public static void clickAdvert(Context context, AdvertModel advertModel) {
    }

    public static void clickAdvert_payh5(Context context, AdvertModel advertModel, String uid, String jsName) {
    }
}
