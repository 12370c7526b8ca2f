/*
 * Reuses the bottom share sheet of ShareImageDialog to share the app itself, so the preview image
 * is hidden. Each button tap dismisses the sheet first and then calls the matching SharedListener
 * method. When no listener is set, a tap only closes the sheet.
 */
package com.alsarix.doutu.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.alsarix.doutu.R;

// Share targets (dialog_share) for sharing the app; the caller's SharedListener does the sharing.
public class ShareDialog extends Dialog implements View.OnClickListener {

    public interface SharedListener {
        void sharedToWXFriend();

        void sharedToWXFriendCircle();

        void sharedToQQFriend();

        void sharedToQQZone();
    }

    private SharedListener listener;

    public ShareDialog(Activity activity) {
        super(activity);
    }

    public ShareDialog setListener(SharedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets dialog_share as the content and sizes the window, so the findViewById calls below
        // find that layout's views.
        ShareImageDialog.setUpShareWindow(this);
        // There is no picture to share here, only the app.
        findViewById(R.id.iv_pic_show).setVisibility(View.GONE);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_wechat_friends).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before checking the listener, so the sheet closes on every tap even without a
        // callback.
        dismiss();
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.share_qq) {
            listener.sharedToQQFriend();
        } else if (id == R.id.share_wechat) {
            listener.sharedToWXFriend();
        } else if (id == R.id.share_wechat_friends) {
            listener.sharedToWXFriendCircle();
        }
    }
}
