// Stand-in for thl_advertlibrary: app-active advert dialog; there are no adverts, so it never shows.
package com.thl.thl_advertlibrary.dialog;

import android.content.Context;
import android.app.Dialog;

public class AppActiveAdvertDialog extends Dialog {
    public AppActiveAdvertDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
    }
}
