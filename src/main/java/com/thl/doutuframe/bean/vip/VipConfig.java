/*
 * Read-only plan entry filled by Gson; prices stay text, and Serializable lets a chosen plan
 * travel in an Intent or Bundle.
 */
package com.thl.doutuframe.bean.vip;

import java.io.Serializable;

/** A VIP plan of /api/getConfig. */
public class VipConfig implements Serializable {
    private String config_id;
    private String title;
    private String price;
    private String origin;

    public String getConfig_id() {
        return config_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOrigin() {
        return origin;
    }
}
