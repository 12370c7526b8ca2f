// Stand-in for thl_advertlibrary: a clickable link span that opens its URL in Fhad_WebPageActivity.
package com.thl.thl_advertlibrary;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;

public class ComplexClickText extends ClickableSpan {
    private final Context context;
    private final String url;
    private final String title;

    /** channel is accepted for the callers' sake and not used. Link colour and underline are the defaults. */
    public ComplexClickText(Context context, String url, String title, String channel) {
        this.context = context;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        Fhad_WebPageActivity.openActivity(context, url, title);
    }
}
