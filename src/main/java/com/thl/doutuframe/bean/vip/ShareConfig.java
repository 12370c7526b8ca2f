/*
 * Read-only holder that Gson fills from the reply; with no setters, values change only through
 * parsing, and a reply without is_switch leaves it 0.
 */
package com.thl.doutuframe.bean.vip;

/** The app-share settings of /api/shareConfig; is_switch 0 hides sharing. */
public class ShareConfig {
    private int is_switch;
    private String icon;
    private String title;
    private String description;
    private String url;

    public int getIs_switch() {
        return is_switch;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
