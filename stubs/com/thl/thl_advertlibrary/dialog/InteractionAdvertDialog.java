// Stand-in for thl_advertlibrary: interstitial advert dialog; there are no adverts, so it never shows.
package com.thl.thl_advertlibrary.dialog;

import android.app.Activity;
import android.app.Dialog;

public class InteractionAdvertDialog extends Dialog {
    public InteractionAdvertDialog(Activity activity, String location) {
        super(activity);
    }

    @Override
    public void show() {
    }
}
