// Small progress dialog: a spinner with an optional message below it.
package com.selnovel.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MProgressDialog extends Dialog {
    /**
     * Starts hidden; only a non-empty message passed to setMessage makes it visible.
     */
    private final TextView messageView;

    public MProgressDialog(Context context) {
        super(context);
        // 24 dp converted to pixels: a density of 2.0 gives 48 px, and 2.75 gives 66 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        // A ProgressBar in its default style is the indeterminate spinner.
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        layout.addView(messageView);
        setContentView(layout);
    }

    /** An empty message hides the text. */
    public void setMessage(String message) {
        messageView.setText(message);
        // TextUtils.isEmpty is also true for null, so setMessage(null) hides the text as well.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
