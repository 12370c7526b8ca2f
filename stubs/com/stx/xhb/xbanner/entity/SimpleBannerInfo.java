// Stand-in for XBanner: base of a banner entry; getXBannerUrl is what the item loader reads.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();

    public String getXBannerTitle() {
        return null;
    }
}
