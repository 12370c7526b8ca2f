/*
 * Shows a dialog that previews one emoji and offers share, collect, save and navigation actions
 * for it. The caller builds it with an Activity and must pass the emoji through setDataBean before
 * showing it, because onCreate reads that bean to load the image with Glide and to look up an
 * existing collection row in LitePal. The WeChat, QQ, collect and save actions all pass the same
 * gate in onClick. If getUserVip is true the action runs at once; otherwise a true getIsvip opens
 * NewVipActivity, and failing that UsageManager either records one free use and runs the action or
 * opens NewVipActivity. The static helpers deleteCollect, ShareToQQ and shareToWechat take all
 * their inputs as arguments, so other code can call them without a dialog instance.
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

import cn.torretia.permissions.manager.PermissionsManager;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.utils.ArmsUtils;
import com.alsarix.doutu.R;
import com.alsarix.doutu.base.AppDisposition;
import com.alsarix.doutu.helper.SystemShareHelper;
import com.alsarix.doutu.ui.HomeActivity;
import com.alsarix.doutu.ui.NewVipActivity;
import com.alsarix.doutu.util.AppCheck;
import com.alsarix.doutu.util.GlideLoadingTool;
import com.alsarix.doutu.util.UsageManager;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.litepal.LitePal;

/**
 * Keeps the emoji and the collect icon and label views as fields so that onClick can flip the
 * collect state after onCreate has bound them.
 */
public class ShareEmojiDialog extends Dialog implements View.OnClickListener {
    /**
     * Starts false, but onCreate overwrites it from the database; true means no collection row
     * exists, so the next collect click inserts one.
     */
    boolean isLove = false;
    EmojiBean dataBean;
    ImageView imageLove;
    TextView iv_love_text;
    /**
     * Host activity used for Glide loads, toasts, the permission request, share targets and
     * starting activities; it is held for the dialog's lifetime.
     */
    Activity activity;
    public ShareEmojiDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }
    /**
     * Returns this so calls can chain, as in new ShareEmojiDialog(a).setDataBean(bean).show(); it
     * must run before the first show, because onCreate dereferences dataBean without a null check.
     */
    public ShareEmojiDialog setDataBean(EmojiBean dataBean) {
        this.dataBean = dataBean;
        return this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_emoji);
        // Window attributes are changed after setContentView so that the dialog spans the full
        // width, sizes its height to its content and sits centred on screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        //调节灰色背景透明度[0-1]
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ImageView ivPicShow = findViewById(R.id.iv_pic_show);
        TextView tvShowName = findViewById(R.id.tv_show_name);
        imageLove = findViewById(R.id.iv_love);
        iv_love_text = findViewById(R.id.iv_love_text);
        tvShowName.setText(dataBean.getF_Title());
        tvShowName.setVisibility(View.GONE);
        // An isGif() value of exactly 1 selects Glide's GIF decoder and caches the decoded
        // resource on disk; any other value loads a static image from the same local path.
        if (dataBean.isGif() == 1) {
            //加载gif
            Glide.with(activity).asGif().load(dataBean.getLocalPath()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivPicShow);
        } else {
            //加载静态图
            Glide.with(activity).load(dataBean.getLocalPath()).into(ivPicShow);
        }
        // Every clickable view routes to this dialog's onClick, which tells them apart by view id.
        findViewById(R.id.iv_dismiss).setOnClickListener(this);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_wechat_friends).setOnClickListener(this);
        findViewById(R.id.share_collect).setOnClickListener(this);
        findViewById(R.id.share_save).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.share_send).setOnClickListener(this);
        // findFirst returns null when no collection row with this F_Id exists, and that result
        // sets the initial icon and label below.
        EmojiCollectBean recentCollect = LitePal.where("F_Id=?", dataBean.getF_Id()).findFirst(EmojiCollectBean.class);
        // isLove 为 true 表示当前未收藏
        isLove = recentCollect == null;
        if (isLove) {
            iv_love_text.setText("收藏表情");
            GlideLoadingTool.INSTANCE.glideLoad(imageLove, R.mipmap.pop_icon_shoucang_pre);
        } else {
            iv_love_text.setText("取消收藏");
            GlideLoadingTool.INSTANCE.glideLoad(imageLove, R.mipmap.pop_icon_shoucang);
        }

    }

    /**
     * Recreated on every click in onClick and read later inside the asynchronous permission
     * callback, which sees whichever instance the field holds at that moment.
     */
    private UsageManager usageManager;

    /**
     * Dispatches by view id. In the gated branches a free use is counted before the action runs,
     * so a share or save that then fails still uses up one free use.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        usageManager = new UsageManager(activity);
        AppDisposition.INSTANCE.getIsvip();
        if (id == R.id.share_wechat) {
            //分享到微信好友
            boolean wxInstalled = AppCheck.isWeChatInstalled(activity);
            // The missing-app check returns before the gate, so no free use is consumed when
            // WeChat is absent.
            if (!wxInstalled) {
                Toast.makeText(activity, "请先安装微信后再进行分享", Toast.LENGTH_SHORT).show();
                return;
            }
            if (AppDisposition.INSTANCE.getUserVip()) {
                shareToWechat(activity, 0, dataBean);
            } else {
                if (AppDisposition.INSTANCE.getIsvip()) {
                    ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
                } else {
                if (usageManager.canUseFreeFeature()) {
                    // 未达到免费使用次数限制
                    // 执行免费功能
                    // 记录一次使用
                    usageManager.incrementUsageCount();
                    shareToWechat(activity, 0, dataBean);
                } else {
                    // 已达到免费使用次数限制
                    // 跳转会员页
                    ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
                }
            }
            }
        } else if (id == R.id.share_qq) {
            //分享到qq好友
            boolean QQinstalled = AppCheck.isQQInstalled(activity);
            if (!QQinstalled) {
                Toast.makeText(activity, "请先安装QQ后再进行分享", Toast.LENGTH_SHORT).show();
                return;
            }
            if (AppDisposition.INSTANCE.getUserVip()) {
                // A cflag of 2 makes ShareToQQ send to a QQ chat rather than Qzone on its
                // ShareUtil path, and it is forwarded unchanged on its Tencent path.
                ShareToQQ(activity, 2, dataBean);
            } else {
                if (AppDisposition.INSTANCE.getIsvip()) {
                    ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
                } else {
                if (usageManager.canUseFreeFeature()) {
                    // 未达到免费使用次数限制
                    // 执行免费功能
                    // 记录一次使用
                    usageManager.incrementUsageCount();
                    ShareToQQ(activity, 2, dataBean);
                } else {
                    // 已达到免费使用次数限制
                    // 跳转会员页
                    ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
                }
            }
            }
        } else if (id == R.id.share_wechat_friends) {
            //分享到微信朋友圈：暂无操作
        } else if (id == R.id.share_collect) {
            //收藏此图
            if (AppDisposition.INSTANCE.getUserVip()) {
                if (!isLove) {
                    // Removes this emoji's collection rows (by F_Id); the flag and icon switch to
                    // the uncollected state.
                    deleteCollect(dataBean);
                    isLove = true;
                    iv_love_text.setText("收藏表情");
                    GlideLoadingTool.INSTANCE.glideLoad(imageLove, R.mipmap.pop_icon_shoucang_pre);
                } else {
                    // A row is inserted only while isLove is true, and the flag is then cleared,
                    // so repeated taps alternate between insert and delete instead of adding
                    // duplicate rows.
                    isLove = false;
                    EmojiCollectBean emojiCollectBean = EmojiCollectBean.createFromParent(dataBean);
                    emojiCollectBean.save();
                    iv_love_text.setText("取消收藏");
                    GlideLoadingTool.INSTANCE.glideLoad(imageLove, R.mipmap.pop_icon_shoucang);
                }
            } else {
                if (AppDisposition.INSTANCE.getIsvip()) {
                    ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
                } else {
                if (usageManager.canUseFreeFeature()) {
                    // 未达到免费使用次数限制
                    // 执行免费功能
                    // 记录一次使用
                    usageManager.incrementUsageCount();
                    // This is the same toggle as the VIP branch, performed only after one free use
                    // has been recorded.
                    if (!isLove) {
                        deleteCollect(dataBean);
                        isLove = true;
                        iv_love_text.setText("收藏表情");
                        GlideLoadingTool.INSTANCE.glideLoad(imageLove, R.mipmap.pop_icon_shoucang_pre);
                    } else {
                        isLove = false;
                        EmojiCollectBean emojiCollectBean = EmojiCollectBean.createFromParent(dataBean);
                        emojiCollectBean.save();
                        iv_love_text.setText("取消收藏");
                        GlideLoadingTool.INSTANCE.glideLoad(imageLove, R.mipmap.pop_icon_shoucang);
                    }
                } else {
                    // 已达到免费使用次数限制
                    // 跳转会员页
                    ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
                }
            }
            }
        } else if (id == R.id.share_save) {
            //保存到本地
            ArrayList<String> permissionsList = new ArrayList<>();
            // The save runs inside the permission result callback, so the VIP and free-use checks
            // happen only after the user answers; a false result does nothing and consumes no free
            // use.
            PermissionsManager.INSTANCE.init()
                    .setPermissionsSdList(true)
                    .setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。\n" +
                            "为保证表情包正常展示和制作，请提供文件读写权限", permissionsList)
                    .request(activity, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean permissionCheck) {
                            if (permissionCheck) {
                                // 已获得存储权限
                                if (AppDisposition.INSTANCE.getUserVip()) {
                                    // The suffix follows the GIF flag. For getId() 42 and isGif()
                                    // 1 the target is the camera folder path plus /42.gif; for any
                                    // other isGif() value it is 42.jpg.
                                    String suffi = ".jpg";
                                    if (dataBean.isGif()==1) {
                                        suffi = ".gif";
                                    }else {
                                        suffi = ".jpg";
                                    }
                                    String picFileName = AppFileConfig.getCameraFolder().getAbsolutePath() + File.separator + dataBean.getId() + suffi;
                                    try {
                                        // Any exception thrown by the copy is shown as a toast
                                        // with its message, and the media scan that follows is
                                        // skipped.
                                        FileUtil.copyFile(dataBean.getLocalPath(), picFileName);
                                        Toast.makeText(activity, "表情包已保存至您的相册！", Toast.LENGTH_LONG).show();
                                        //通知相册刷新
                                        BitmapUtil.scanFile(activity, picFileName);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (AppDisposition.INSTANCE.getIsvip()) {
                                        ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
                                    } else {
                                        if (usageManager.canUseFreeFeature()) {
                                            // 未达到免费使用次数限制
                                            // 执行免费功能
                                            // 记录一次使用
                                            usageManager.incrementUsageCount();
                                            // This is the same save as the VIP branch, run only
                                            // after one free use has been counted.
                                            String suffi = ".jpg";
                                            if (dataBean.isGif()==1) {
                                                suffi = ".gif";
                                            }else {
                                                suffi = ".jpg";
                                            }
                                            String picFileName = AppFileConfig.getCameraFolder().getAbsolutePath() + File.separator + dataBean.getId() + suffi;
                                            try {
                                                FileUtil.copyFile(dataBean.getLocalPath(), picFileName);
                                                Toast.makeText(activity, "表情包已保存至您的相册！", Toast.LENGTH_LONG).show();
                                                //通知相册刷新
                                                BitmapUtil.scanFile(activity, picFileName);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            // 已达到免费使用次数限制
                                            // 跳转会员页
                                            ArmsUtils.startActivity(new Intent(activity, NewVipActivity.class));
                                        }
                                    }

                                }

                            }
                            return null;
                        }
                    });

        } else if (id == R.id.share_send) {
            // The generic file share is not gated by VIP status or free uses and is always
            // available.
            ShareUtil.shareFile(activity, new File(dataBean.getLocalPath()));
        } else if (id == R.id.iv_dismiss) {//隐藏弹窗
            dismiss();
        } else if (id == R.id.iv_back) {//返回首页并隐藏弹窗
            // HomeActivity is started with the dialog's context, and only then is the dialog
            // dismissed.
            ArmsUtils.startActivity(new Intent(getContext(), HomeActivity.class));            dismiss();
        }
    }

    /**
     * Deletes the collection rows of this emoji (same F_Id). None is a no-op.
     */
    public static void deleteCollect(EmojiBean bean) {
        LitePal.deleteAll(EmojiCollectBean.class, "F_Id=?", bean.getF_Id());
    }

    /**
     * Chooses the share path from the boolean preference setting_of_share. When it is false, the
     * file goes through ShareUtil, to QQ when cflag is 2 and to Qzone otherwise. When it is true,
     * a Bundle holding the local path, request type 5, the app name and cflag is passed to
     * TencentHelper, and its success message or failure exception message is shown as a toast.
     */
    public static void ShareToQQ(Activity activity, int cflag, EmojiBean dataBean) {
        Boolean share_of_card = PreferenceConfig.getKeyValue("setting_of_share", Boolean.class);
        if (!share_of_card) {
            if (cflag == 2) {
                ShareUtil.shareFileToQQ(activity, new File(dataBean.getLocalPath()));
            } else {
                ShareUtil.shareFileQzone(activity, new File(dataBean.getLocalPath()));
            }
        } else {
            Bundle params = new Bundle();
            params.putString("imageLocalUrl", dataBean.getLocalPath());
            params.putInt("req_type", 5);
            params.putString("appName", activity.getString(R.string.app_name));
            params.putInt("cflag", cflag);
            TencentHelper.toTencentShare(activity, params, new TencentListener() {
                @Override
                public void onSuccess(String message) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailed(Exception e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Converts the local file to a Uri with UriUtils.file2Uri and hands it to SystemShareHelper
     * together with the WeChat client's component name, so the share is addressed to WeChat
     * directly.
     */
    public static void shareToWechat(Activity activity, int cflag, EmojiBean dataBean) {
        SystemShareHelper.shareFile(activity, UriUtils.file2Uri(new File(dataBean.getLocalPath())), SystemShareHelper.Client.WeChat.getComponentName());
    }

}
