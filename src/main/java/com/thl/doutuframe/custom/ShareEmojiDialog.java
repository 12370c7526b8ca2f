/*
 * Previews a finished emoji and sends it to a WeChat chat, WeChat Moments, QQ, the local
 * collection or the system share sheet. setDataBean must be called before show, because onCreate
 * reads the bean's title, local path and id. onCreate hides the collect button when a collected
 * row with the same F_Id already exists. It also prepares a LoveDialog that appears after
 * collecting. Every click closes this dialog. The static share helpers choose between ShareUtil
 * file sharing and the SDK helpers according to the setting_of_share preference.
 */
package com.thl.doutuframe.custom;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.thl.doutuframe.R;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.EmojiCollectBean;
import com.thl.doutuframe.config.PreferenceConfig;
import com.thl.doutuframe.utils.ShareUtil;
import com.thl.tencentutils.TencentHelper;
import com.thl.tencentutils.TencentListener;
import com.thl.utils.BitmapUtil;
import com.thl.wechatutils.WXchatListener;
import com.thl.wechatutils.WechatHelper;

import java.io.File;
import java.util.Objects;

import org.litepal.LitePal;

public class ShareEmojiDialog extends Dialog implements View.OnClickListener {


    Activity activity;
    EmojiBean dataBean;
    private LoveDialog advDialog;

    public ShareEmojiDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public ShareEmojiDialog setDataBean(EmojiBean dataBean) {
        this.dataBean = dataBean;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_emoji);
        ImageView iv_pic_show = findViewById(R.id.iv_pic_show);
        TextView tv_show_name = findViewById(R.id.tv_show_name);
        tv_show_name.setText(dataBean.getF_Title());
        Glide.with(activity).load(dataBean.getLocalPath()).into(iv_pic_show);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_wechat_friends).setOnClickListener(this);
        findViewById(R.id.share_save).setOnClickListener(this);
        findViewById(R.id.share_send).setOnClickListener(this);
        // Looks up the collection by F_Id; a match means this emoji is already collected.
        EmojiCollectBean emojiCollectBean = LitePal.where("F_Id=?", dataBean.getF_Id()).findFirst(EmojiCollectBean.class);
        // Hiding the button keeps the UI from saving the same emoji twice.
        findViewById(R.id.share_save).setVisibility(emojiCollectBean != null ? View.GONE : View.VISIBLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // activity must be an AppCompatActivity, or the cast inside LoveDialog throws.
        advDialog = new LoveDialog(activity);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // getDimensionPixelSize rounds the x600 dimension to whole pixels.
        attributes.width = getContext().getResources().getDimensionPixelSize(R.dimen.x600);
        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.BottomDialog_Animation);
        Objects.requireNonNull(getWindow()).setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {

        // QQ uses type 2, which ShareToQQ routes to QQ friends. WeChat uses scene 0 for a chat and
        // scene 1 for Moments.
        int id = v.getId();
        if (id == R.id.share_wechat) {
            //微信好友
            shareToWechat(activity, 0, dataBean);
        } else if (id == R.id.share_qq) {
            //QQ好友
            ShareToQQ(activity, 2, dataBean);

        } else if (id == R.id.share_wechat_friends) {
            //微信朋友圈
            shareToWechat(activity, 1, dataBean);
        } else if (id == R.id.share_save) {
            //保存收藏
            EmojiCollectBean.createFromParent(dataBean).save();
            //保存成功，显示相关信息
            if (advDialog != null) {
                // The ad dialog is a separate Dialog, so dismissing this one below does not close
                // it.
                advDialog.show();
            }
        } else {
            // 分享
            ShareUtil.shareFile(activity, new File(dataBean.getLocalPath()));
        }

        // Runs after every branch, including the collect branch.
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dialog.onCreate runs only once per instance, so if this dialog is shown again advDialog
        // stays null and collecting shows no ad. Clearing the reference does not dismiss a
        // LoveDialog that is already showing.
        if (advDialog != null) {
            advDialog = null;
        }
    }

    /**
     * In the file path, type 2 selects QQ friends and any other value selects Qzone. In the SDK
     * path, type is passed unchanged as cflag.
     */
    public static void ShareToQQ(Activity activity, int type, EmojiBean bean) {
        // true selects the SDK path and false the file-sharing path; the value is unboxed, so the
        // preference must be set.
        final Boolean shareBySdk = PreferenceConfig.getKeyValue("setting_of_share", Boolean.class);
        if (!shareBySdk) {
            if (type == 2) {
                ShareUtil.shareFileToQQ(activity, new File(bean.getLocalPath()));
            } else {
                ShareUtil.shareFileQzone(activity, new File(bean.getLocalPath()));
            }
            return;
        }
        final Bundle params = new Bundle();
        // These bundle entries go to TencentHelper as given; its success text or error message is
        // shown as a toast.
        params.putString("imageLocalUrl", bean.getLocalPath());
        params.putInt("req_type", 5);
        params.putString("appName", activity.getString(R.string.app_name));
        params.putInt("cflag", type);
        TencentHelper.toTencentShare(activity, params, new TencentListener() {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(Exception e) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * In the file path, scene 0 shares to a WeChat chat and other values share to Moments. In the
     * SDK path, scene goes unchanged into req.scene.
     */
    public static void shareToWechat(Activity activity, int scene, EmojiBean dataBean) {
        final Boolean shareBySdk = PreferenceConfig.getKeyValue("setting_of_share", Boolean.class);
        if (!shareBySdk) {
            if (scene == 0) {
                ShareUtil.shareFileToWechat(activity, new File(dataBean.getLocalPath()));
            } else {
                ShareUtil.shareFileToWechatZ(activity, new File(dataBean.getLocalPath()));
            }
            return;
        }
        // The message is built inside toShare, once WechatHelper supplies the IWXAPI; the success
        // and failure callbacks do nothing.
        WechatHelper.toWechatShare(activity.getFragmentManager(), new WXchatListener() {
            @Override
            public void toShare(IWXAPI wxapi) {
                WXMediaMessage wxMediaMessage = new WXMediaMessage();
                // GIF beans (1) go out as a WXEmojiObject and all others as a WXImageObject; both
                // read the local file path.
                if (dataBean.isGif() == 1) {
                    WXEmojiObject wxEmojiObject = new WXEmojiObject();
                    wxEmojiObject.emojiPath = dataBean.getLocalPath();
                    wxMediaMessage.mediaObject = wxEmojiObject;
                } else {
                    WXImageObject wxImageObject = new WXImageObject();
                    wxImageObject.setImagePath(dataBean.getLocalPath());
                    wxMediaMessage.mediaObject = wxImageObject;
                }
                wxMediaMessage.title = dataBean.getF_Title();
                wxMediaMessage.description = "Description";
                // The local file must decode as an image, because decodeFile returns null
                // otherwise and the next line would throw.
                Bitmap image = BitmapFactory.decodeFile(dataBean.getLocalPath());
                // Scales to exactly 200x200, so non-square sources are stretched; e.g. 400x200
                // becomes 200x200.
                Bitmap thumb = Bitmap.createScaledBitmap(image, 200, 200, true);
                wxMediaMessage.thumbData = BitmapUtil.getBiteByBitmap(thumb);
                // Recycle only after thumbData is built. For a 200x200 source, createScaledBitmap
                // can return image itself, so thumb would be recycled too.
                image.recycle();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "supplier";
                req.message = wxMediaMessage;
                req.scene = scene;
                wxapi.sendReq(req);
            }

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }
}
