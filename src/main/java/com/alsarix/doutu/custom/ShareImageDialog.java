/*
 * Shows a bottom sheet that previews one image file and hands that file to ShareUtil for the
 * chosen app. The same path feeds both the Glide preview in onCreate and the File built in
 * onClick, so it has to be set first. setUpShareWindow is static and package-visible so that
 * ShareDialog can build the same window around its own buttons.
 */
package com.alsarix.doutu.custom;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alsarix.doutu.R;
import com.thl.doutuframe.utils.ShareUtil;

import java.io.File;

// Shows one image file (dialog_share) and shares it to QQ, a WeChat chat or WeChat Moments.
public class ShareImageDialog extends Dialog implements View.OnClickListener {

    private final Activity activity;
    private String imgPath;

    public ShareImageDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /** Must be called before show(). */
    public ShareImageDialog setImgPath(String imgPath) {
        this.imgPath = imgPath;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, because this is where the content view is set.
        setUpShareWindow(this);

        ImageView imageView = findViewById(R.id.iv_pic_show);
        // Glide.with(View) ties the load to the view's lifecycle, so the load stops when the
        // dialog's view goes away.
        Glide.with(imageView).load(imgPath).into(imageView);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_wechat_friends).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rebuilt from imgPath on each tap; it relies on the same path set before show.
        File file = new File(imgPath);
        int id = v.getId();
        if (id == R.id.share_qq) {
            ShareUtil.shareFileToQQ(activity, file);
        } else if (id == R.id.share_wechat) {
            ShareUtil.shareFileToWechat(activity, file);
        } else if (id == R.id.share_wechat_friends) {
            ShareUtil.shareFileToWechatZ(activity, file);
        }
        // Closes the sheet after the share call, whichever button was tapped.
        dismiss();
    }

    /** Shows dialog_share at the bottom, full width, without a title; shared with ShareDialog. */
    static void setUpShareWindow(Dialog dialog) {
        // The title feature has to be requested before setContentView, because the platform
        // refuses feature requests once content exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Edits the window's current attributes and writes them back with setAttributes, which
            // is what applies the new size and gravity.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        // Unlike SaveHeadDialog, a tap outside the sheet closes it.
        dialog.setCanceledOnTouchOutside(true);
    }
}
