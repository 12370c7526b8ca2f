// One banner slide backed by an advert; the advert itself is the slide's "url".
package com.thl.doutuframe.custom;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

public class BannerImageInfo extends SimpleBannerInfo {
    private final AdvertModel advertModel;

    public BannerImageInfo(AdvertModel advertModel) {
        this.advertModel = advertModel;
    }

    /** The AdvertModel. */
    public Object getXBannerUrl() {
        return advertModel;
    }
}
