// One page of BaseMainActivity: its fragment and the icon and name of its bottom tab.
package com.selnovel.common.base.app;

import androidx.fragment.app.Fragment;

public class PageItem {
    private final Fragment fragment;
    private final int iconRes;
    private final String name;

    public PageItem(Fragment fragment, int iconRes, String name) {
        this.fragment = fragment;
        this.iconRes = iconRes;
        this.name = name;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
