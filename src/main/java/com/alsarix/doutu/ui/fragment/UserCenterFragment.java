/*
 * Builds the user-center screen. initializeView wires every tappable row to onClick and asks the
 * server for contact and share settings. initData fills the avatar and name from the application's
 * login state, and it runs again on each LoginEvent. The share-settings reply is kept in
 * shareConfig and its downloaded icon in bitmap; shareToQQ and shareToWechat read both once the
 * share dialog picks a target. The privacy row opens two confirmation dialogs in turn, and only
 * the second confirmation reaches doCancelPrivacy, which wipes app data and ends the process.
 */
package com.alsarix.doutu.ui.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alsarix.doutu.DouApplication;
import com.alsarix.doutu.R;
import com.alsarix.doutu.custom.AgainCancelPrivacyDialog;
import com.alsarix.doutu.custom.CancelPrivacyDialog;
import com.alsarix.doutu.custom.ShareDialog;
import com.alsarix.doutu.ui.ContainerActivity;
import com.alsarix.doutu.ui.NewLoginActivity;
import com.alsarix.doutu.ui.SettingActivity;
import com.alsarix.doutu.ui.VipActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.doutuframe.bean.vip.BaseCallBack;
import com.thl.doutuframe.bean.vip.BaseVipModel;
import com.thl.doutuframe.bean.vip.HttpVipMethodUtils;
import com.thl.doutuframe.bean.vip.ShareConfig;
import com.thl.framework.event.LoginEvent;
import com.thl.tencentutils.TencentHelper;
import com.thl.tencentutils.TencentListener;
import com.thl.utils.PackageUtil;
import com.thl.wechatutils.WXchatListener;
import com.thl.wechatutils.WechatHelper;

public class UserCenterFragment extends BaseAppFragment {

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_my;
    }

    /**
     * Header views looked up in initializeView; initData writes to both, so they must be set
     * before it runs.
     */
    ImageView iv_user_head;
    TextView tv_user_name;

    @Override
    public void initializeView() {
        iv_user_head = rootView.findViewById(R.id.iv_user_head);
        tv_user_name = rootView.findViewById(R.id.tv_user_name);
        // Every listener is this fragment, so all taps arrive in onClick and are told apart by
        // view id.
        rootView.findViewById(R.id.ll_user_info).setOnClickListener(this);
        rootView.findViewById(R.id.iv_my_make).setOnClickListener(this);
        rootView.findViewById(R.id.iv_my_head).setOnClickListener(this);
        rootView.findViewById(R.id.ll_my_collect).setOnClickListener(this);
        rootView.findViewById(R.id.ll_my_order).setOnClickListener(this);
        rootView.findViewById(R.id.ll_contact).setOnClickListener(this);
        rootView.findViewById(R.id.ll_feed_back).setOnClickListener(this);
        rootView.findViewById(R.id.ll_share).setOnClickListener(this);
        rootView.findViewById(R.id.ll_setting).setOnClickListener(this);
        rootView.findViewById(R.id.iv_vip).setOnClickListener(this);
        rootView.findViewById(R.id.ll_cancel_secret_privacy).setOnClickListener(this);

        // The service number that the contact screen shows (AppConfig.contact_qq).
        HttpVipMethodUtils.getContact();
        // The reply arrives asynchronously; until it does, shareConfig stays null.
        HttpVipMethodUtils.getShareConfig(new BaseCallBack<BaseVipModel<ShareConfig>>() {
            @Override
            public void success(BaseVipModel<ShareConfig> shareConfigBaseVipModel) {
                shareConfig = shareConfigBaseVipModel.getData();
                // Nothing is loaded into a fragment that was left (detached) before the reply came.
                if (shareConfig != null && getActivity() != null) {
                    // A zero is_switch leaves the share row as the layout declares it; any other
                    // value shows the row and starts fetching the icon.
                    if (shareConfig.getIs_switch() != 0) {
                        // The icon is loaded as a Bitmap into a plain target, not a view, so it is
                        // only cached in the bitmap field for later use as the WeChat thumbnail.
                        Glide.with(getActivity()).asBitmap().load(shareConfig.getIcon()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                bitmap = resource;
                            }
                        });
                        rootView.findViewById(R.id.ll_share).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Set only by the getShareConfig reply, and null before it or when the reply has no data;
     * shareToQQ and shareToWechat read it without a check, so both depend on that reply having
     * arrived.
     */
    ShareConfig shareConfig;

    @Override
    public void onEvent(LoginEvent event) {
        super.onEvent(event);
        initData();
    }

    @Override
    public void initData() {
        // Logged in: the avatar URL is loaded circle-cropped, and a load error shows the default
        // head icon instead.
        if (DouApplication.mContext.isLogin()) {
            Glide.with(iv_user_head).load(DouApplication.mContext.mUser.getAvatar()).apply(new RequestOptions().error(R.mipmap.icon_me_touxiang).circleCrop()).into(iv_user_head);
            tv_user_name.setText(DouApplication.mContext.mUser.getNickname());
        } else {
            Glide.with(iv_user_head).load(R.mipmap.icon_me_touxiang).apply(new RequestOptions().circleCrop()).into(iv_user_head);
            tv_user_name.setText("戳我登录");
        }
    }

    @Override
    public void onClick(View v) {
        // The numbers given to ContainerActivity.openFragment pick which screen it hosts;
        // WorkFragment passes the same numbers for its matching buttons.
        switch (v.getId()) {
            case R.id.iv_my_make:
                ContainerActivity.openFragment(getContext(), 10);
                break;
            case R.id.iv_my_head:
                ContainerActivity.openFragment(getContext(), 8);
                break;
            case R.id.ll_my_collect:
                ContainerActivity.openFragment(getContext(), 5);
                break;
            case R.id.ll_contact:
                ContainerActivity.openFragment(getContext(), 3);
                break;
            case R.id.iv_vip:
                startActivity(new Intent(getContext(), VipActivity.class));
                break;
            case R.id.ll_user_info:
                // Only logged-out users are sent to login; a tap while logged in does nothing.
                if (!DouApplication.mContext.isLogin())
                    startActivity(new Intent(getContext(), NewLoginActivity.class));
                break;
            case R.id.ll_my_order:
                ContainerActivity.openFragment(getContext(), 12);
                break;
            case R.id.ll_feed_back:
                ContainerActivity.openFragment(getContext(), 2);
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.ll_share:
                // Each dialog choice maps to one share call: WeChat chat passes scene 0, WeChat
                // Moments passes scene 1, and QQ passes cflag 2.
                ShareDialog shareDialog = new ShareDialog(getActivity());
                shareDialog.setListener(new ShareDialog.SharedListener() {
                    @Override
                    public void sharedToWXFriend() {
                        shareToWechat(0);
                    }

                    @Override
                    public void sharedToWXFriendCircle() {
                        shareToWechat(1);
                    }

                    @Override
                    public void sharedToQQFriend() {
                        shareToQQ(2);
                    }

                    @Override
                    public void sharedToQQZone() {
                    }
                });
                shareDialog.show();
                break;
            case R.id.ll_cancel_secret_privacy:
                // Only confirming both dialogs, this one and then the one opened from its doSure,
                // reaches doCancelPrivacy.
                final CancelPrivacyDialog cancelPrivacyDialog = new CancelPrivacyDialog(getActivity(), new CancelPrivacyDialog.CancelPrivacyListener() {
                    @Override
                    public void doSure() {
                        AgainCancelPrivacyDialog againCancelPrivacyDialog = new AgainCancelPrivacyDialog(getActivity(), new AgainCancelPrivacyDialog.AgainCancelPrivacyListener() {
                            @Override
                            public void doSure() {
                                doCancelPrivacy();
                            }
                        });
                        againCancelPrivacyDialog.show();
                    }
                });
                cancelPrivacyDialog.show();
                break;
            default:
                break;
        }
    }


    /**
     * Asks the system to clear all of this app's user data. On true, a toast is shown and the
     * process exits. On false, nothing changes and the package name is logged.
     */
    private void doCancelPrivacy() {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        boolean res = am.clearApplicationUserData();
        Log.i("xxx", "Couldnt clear application user data res:" + res);
        if (!res) {
            Log.i("xxx", "Couldnt clear application user data for package:" + PackageUtil.getPackageName(getActivity()));
        } else {
            Toast.makeText(getActivity(), "已清除用户数据", Toast.LENGTH_SHORT).show();
            System.exit(0);
        }
    }

    /**
     * Fills a Bundle from the fetched share settings plus the app name and hands it to
     * TencentHelper.toTencentShare; cflag is passed through unchanged. The outcome, a share id or
     * the exception message, appears as a short toast.
     */
    public void shareToQQ(final int cflag) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareConfig.getTitle());// 标题
        params.putString("summary", shareConfig.getDescription());// 摘要
        params.putString("targetUrl", shareConfig.getUrl());// 内容地址
        params.putString("imageUrl", shareConfig.getIcon());// 网络图片地址
        params.putString("appName", getString(R.string.app_name));// 应用名称
        params.putInt("cflag", cflag);// 分享的附加标志
        TencentHelper.toTencentShare(getActivity(), params, new TencentListener() {
            @Override
            public void onSuccess(String shareId) {
                showToast(shareId, Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailed(Exception e) {
                showToast(e.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Thumbnail for WeChat shares: the downloaded share icon. If the icon has not arrived when a
     * share is built, the bundled logo is decoded and cached here until the download finishes and
     * replaces it.
     */
    Bitmap bitmap;

    /**
     * The type argument goes straight into req.scene, so 0 sends to a WeChat chat and 1 to
     * Moments. WechatHelper hands an IWXAPI to toShare, where the webpage message is built and
     * sent; success and failure are shown as toasts, as on the QQ path.
     */
    public void shareToWechat(final int type) {
        WechatHelper.toWechatShare(getActivity().getFragmentManager(), new WXchatListener() {

            @Override
            public void onSuccess(String shareId) {
                showToast(shareId, Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailed(Exception e) {
                showToast(e.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void toShare(IWXAPI iwxapi) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareConfig.getUrl();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareConfig.getTitle();
                msg.description = shareConfig.getDescription();
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_tu7);
                }
                msg.setThumbImage(bitmap);

                // The transaction string is a fixed tag that the WeChat SDK echoes back in its
                // response to this request.
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "supplier";
                req.message = msg;
                req.scene = type;// type=1 表示分享到朋友圈。

                iwxapi.sendReq(req);

            }
        });
    }


}
