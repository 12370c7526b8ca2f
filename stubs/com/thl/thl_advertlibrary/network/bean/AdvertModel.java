// Stand-in for thl_advertlibrary: advert entry bean (none are ever found).
package com.thl.thl_advertlibrary.network.bean;

public class AdvertModel {
    private int advert_type;

    public int getAdvert_type() {
        return advert_type;
    }
}
