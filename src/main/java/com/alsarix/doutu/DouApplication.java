package com.alsarix.doutu;

import com.alsarix.doutu.base.AppDisposition;
import com.alsarix.doutu.publicapi.PublicRetrofitManager;
import com.billy.android.loading.Gloading;
import com.selnovel.common.adapter.GlobalAdapter;
import com.thl.doutuframe.FrameVipApplication;
import com.thl.doutuframe.bean.vip.HttpVipMethodUtils;
import com.thl.doutuframe.config.AppConfig;
import com.thl.doutuframe.utils.HttpMethodUtils;
import com.umeng.analytics.MobclickAgent;

import org.litepal.LitePal;

/**
 * The app's start: the frame's set-up, the local store, the user kept by the newer account code, and the
 * server host, read from the setting {@code server_host} (a system property "doutu.server" overrides it).
 */
public class DouApplication extends FrameVipApplication {

    @Override
    public void onCreate() {
        LitePal.initialize(this);
        super.onCreate();
        AppDisposition.INSTANCE.init(this);
        String host = System.getProperty("doutu.server", getString(R.string.server_host));
        HttpMethodUtils.GENERAL_HOST = host;
        HttpVipMethodUtils.GENERAL_HOST = host;
        PublicRetrofitManager.setBaseUrl(host);
        AppConfig.url_agreement = host + "/page/agreement";
        AppConfig.url_private = host + "/page/private";
        AppConfig.url_privacy_list = host + "/page/privacy_list";
        AppConfig.url_others_list = host + "/page/others_list";
        Gloading.initDefault(new GlobalAdapter());
    }

    public static void MobClickAgent(String event) {
        MobclickAgent.onEvent(mContext, event);
    }
}
