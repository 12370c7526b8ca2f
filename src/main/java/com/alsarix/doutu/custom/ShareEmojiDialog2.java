/*
 * Shows one emoji in a centered, dimmed dialog with actions for it: share to WeChat or QQ, add or
 * remove it from the collection, copy it into the camera folder, pass it to a share helper, or
 * return home. setDataBean must be called before the dialog is shown, because onCreate reads
 * dataBean for the title, the image and the collection lookup. Sharing, collecting and saving go
 * through one gate: a getUserVip user passes, otherwise getIsvip opens NewVipActivity, otherwise
 * one free use is spent through UsageManager2 while canUseFreeFeature allows it. isLove is read
 * from the LitePal collection table once and then kept in step with that table and the icon by the
 * collect action.
 */
package com.alsarix.doutu.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.utils.ArmsUtils;
import com.alsarix.doutu.R;
import com.alsarix.doutu.base.AppDisposition;
import com.alsarix.doutu.helper.SystemShareHelper;
import com.alsarix.doutu.ui.HomeActivity;
import com.alsarix.doutu.ui.NewVipActivity;
import com.alsarix.doutu.util.GlideLoadingTool;
import com.alsarix.doutu.util.UsageManager2;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.EmojiCollectBean;
import com.thl.doutuframe.config.AppFileConfig;
import com.thl.doutuframe.config.PreferenceConfig;
import com.thl.doutuframe.utils.EmojiUtil;
import com.thl.doutuframe.utils.ShareUtil;
import com.thl.tencentutils.TencentHelper;
import com.thl.tencentutils.TencentListener;
import com.thl.utils.BitmapUtil;
import com.thl.utils.FileUtil;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

public class ShareEmojiDialog2 extends Dialog implements View.OnClickListener {

    ImageView imageLove;
    TextView iv_love_text;
    EmojiBean dataBean;
    Activity activity;

    public ShareEmojiDialog2(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Returns this so that creation, binding and showing can be chained, e.g. new
     * ShareEmojiDialog2(a).setDataBean(bean).show().
     */
    public ShareEmojiDialog2 setDataBean(EmojiBean dataBean) {
        this.dataBean = dataBean;
        return this;
    }

    /**
     * Replaced with a new instance on every click in onClick.
     */
    private UsageManager2 usageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_emoji);

        // Full screen width, height set by the content, centered, with the window behind dimmed at
        // half strength.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Replaces the default dialog background with a transparent one so only the layout's own
        // views are drawn.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        ImageView imageView = findViewById(R.id.iv_pic_show);
        TextView textView = findViewById(R.id.tv_show_name);
        imageLove = findViewById(R.id.iv_love);
        iv_love_text = findViewById(R.id.iv_love_text);
        textView.setText(dataBean.getF_Title());
        textView.setVisibility(View.GONE);
        // Only the value 1 selects Glide's GIF decoding so the animation plays; any other value
        // loads the file as a still image.
        if (dataBean.isGif() == 1) {
            Glide.with(activity)
                    .asGif()
                    .load(dataBean.getLocalPath()).into(imageView);
        } else {
            Glide.with(activity)
                    .load(dataBean.getLocalPath()).into(imageView);
        }

        findViewById(R.id.iv_dismiss).setOnClickListener(this);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_wechat_friends).setOnClickListener(this);
        findViewById(R.id.share_collect).setOnClickListener(this);
        findViewById(R.id.share_save).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.share_send).setOnClickListener(this);
        // A null result means no collection row has this F_Id, so the emoji is not collected yet.
        EmojiCollectBean bean = LitePal.where("F_Id=?", dataBean.getF_Id()).findFirst(EmojiCollectBean.class);
        isLove = bean == null;
        // The text and icon show what the next tap on share_collect will do: collect when no row
        // exists, uncollect when one does.
        if (isLove) {
            iv_love_text.setText("收藏表情");
            GlideLoadingTool.INSTANCE.glideLoad(imageLove, R.mipmap.pop_icon_shoucang_pre);
        } else {
            iv_love_text.setText("取消收藏");
            GlideLoadingTool.INSTANCE.glideLoad(imageLove, R.mipmap.pop_icon_shoucang);
        }
    }

    // true while the emoji is not yet in the collection
    boolean isLove = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Built from the host activity on each click, before any branch uses it.
        usageManager = new UsageManager2(activity);

        if (id == R.id.share_wechat) {

            // VIP users share without spending a free use; the other two branches either open the
            // VIP screen or spend one use first.
            if (AppDisposition.INSTANCE.getUserVip()) {
                shareToWechat(activity, 0, dataBean);
            } else if (AppDisposition.INSTANCE.getIsvip()) {
                ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
            } else {
                if (usageManager.canUseFreeFeature()) {
                    usageManager.incrementUsageCount();
                    shareToWechat(activity, 0, dataBean);
                } else {
                    ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
                }
            }

        } else if (id == R.id.share_qq) {

            if (AppDisposition.INSTANCE.getUserVip()) {
                // Code 2 is sent as cflag on the SDK path and selects QQ rather than Qzone on the
                // system-share path.
                ShareToQQ(activity, 2, dataBean);
            } else if (AppDisposition.INSTANCE.getIsvip()) {
                ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
            } else {
                if (usageManager.canUseFreeFeature()) {
                    usageManager.incrementUsageCount();
                    ShareToQQ(activity, 2, dataBean);
                } else {
                    ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
                }
            }

        } else if (id == R.id.share_wechat_friends) {

        } else if (id == R.id.share_collect) {

            // Toggle: when isLove is false a row exists, so it is deleted and isLove becomes true;
            // otherwise a new row is saved from dataBean and isLove becomes false.
            if (AppDisposition.INSTANCE.getUserVip()) {
                if (!isLove) {
                    deleteCollect(dataBean);
                    isLove = true;
                    iv_love_text.setText("收藏表情");
                    GlideLoadingTool.INSTANCE.glideLoad(imageLove, R.mipmap.pop_icon_shoucang_pre);
                } else {
                    isLove = false;
                    EmojiCollectBean.createFromParent(dataBean).save();
                    iv_love_text.setText("取消收藏");
                    GlideLoadingTool.INSTANCE.glideLoad(imageLove, R.mipmap.pop_icon_shoucang);
                }
            } else if (AppDisposition.INSTANCE.getIsvip()) {
                ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
            } else {
                if (usageManager.canUseFreeFeature()) {
                    // The free use is counted before the toggle, so collecting and uncollecting
                    // each spend one.
                    usageManager.incrementUsageCount();

                    if (!isLove) {
                        deleteCollect(dataBean);
                        isLove = true;
                        iv_love_text.setText("收藏表情");
                        GlideLoadingTool.INSTANCE.glideLoad(imageLove, R.mipmap.pop_icon_shoucang_pre);
                    } else {
                        isLove = false;
                        EmojiCollectBean.createFromParent(dataBean).save();
                        iv_love_text.setText("取消收藏");
                        GlideLoadingTool.INSTANCE.glideLoad(imageLove, R.mipmap.pop_icon_shoucang);
                    }

                } else {
                    ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
                }
            }
        } else if (id == R.id.share_save) {
            // Same gate as the other actions in early-return form; a VIP user reaches the copy
            // without touching the usage count.
            if (!AppDisposition.INSTANCE.getUserVip()) {
                if (AppDisposition.INSTANCE.getIsvip()) {
                    ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
                    return;
                }
                if (!usageManager.canUseFreeFeature()) {
                    ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
                    return;
                }
                usageManager.incrementUsageCount();
            }
            // e.g. a GIF whose getId() is 42 is written as 42.gif in the camera folder, a non-GIF
            // with that id as 42.jpg.
            String suffix = dataBean.isGif() == 1 ? ".gif" : ".jpg";
            String fileStr = AppFileConfig.getCameraFolder().getAbsolutePath() + File.separator + dataBean.getId() + suffix;
            try {
                FileUtil.copyFile(dataBean.getLocalPath(), fileStr);
                // The success toast is shown before BitmapUtil.scanFile is called with the new
                // path.
                Toast.makeText(activity, "表情包已保存至您的相册！", Toast.LENGTH_LONG).show();
                BitmapUtil.scanFile(activity, fileStr);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.share_send) {

            // Passes the local file to ShareUtil.shareFile without the VIP or free-use gate.
            ShareUtil.shareFile(activity, new File(dataBean.getLocalPath()));
        } else if (id == R.id.iv_dismiss) {
            dismiss();
        } else if (id == R.id.iv_back) {
            // Opens HomeActivity and then closes this dialog.
            ArmsUtils.startActivity(new Intent(getContext(), HomeActivity.class));
            dismiss();
        }
    }

    /**
     * Deletes the collection rows of this emoji (same F_Id). Does nothing when there are none.
     */
    public static void deleteCollect(EmojiBean bean) {
        LitePal.deleteAll(EmojiCollectBean.class, "F_Id=?", bean.getF_Id());
    }

    public static void ShareToQQ(Activity activity, int code, EmojiBean bean) {
        // Preference "setting_of_share" chooses between the Tencent SDK share and a file share
        // through ShareUtil.
        Boolean isQQ = PreferenceConfig.getKeyValue("setting_of_share", Boolean.class);
        if (isQQ) {
            Bundle bundle = new Bundle();
            bundle.putString("imageLocalUrl", bean.getLocalPath());
            // image share type
            bundle.putInt("req_type", 5);
            bundle.putString("appName", activity.getString(R.string.app_name));
            // Passes the caller's code through to the SDK unchanged.
            bundle.putInt("cflag", code);

            // Both callbacks only show their message in a short toast.
            TencentHelper.toTencentShare(activity, bundle, new TencentListener() {
                @Override
                public void onSuccess(String message) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailed(Exception e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Code 2 goes to QQ; any other value goes to Qzone.
            if (code == 2) {
                ShareUtil.shareFileToQQ(activity, new File(bean.getLocalPath()));
            } else {
                ShareUtil.shareFileQzone(activity, new File(bean.getLocalPath()));
            }
        }
    }

    public static void shareToWechat(Activity activity, int code, EmojiBean bean) {
        // Converts the local file to a Uri with UriUtils and sends it through SystemShareHelper to
        // the WeChat component.
        SystemShareHelper.shareFile(activity, UriUtils.file2Uri(new File(bean.getLocalPath())), SystemShareHelper.Client.WeChat.getComponentName());

    }

}
