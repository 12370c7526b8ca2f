/*
 * Sets up app-wide state when the process starts. It publishes itself as the static mContext,
 * initialises preference and file config, installs a shared OkHttp client with a response cache
 * and 10-second timeouts, and sets the default TLS socket factory. Login state is the inherited
 * isLogin flag plus mUser, kept in step with the first UserVipModel row stored through LitePal.
 * setLoginIn saves that row and sets the flag, while setLoginOut deletes it and clears both.
 * Static helpers such as getCustomDeviceID read mContext, so onCreate must run before them.
 */
package com.thl.doutuframe;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.thl.doutuframe.bean.vip.UserVipModel;
import com.thl.doutuframe.config.AppFileConfig;
import com.thl.doutuframe.config.PreferenceConfig;
import com.thl.framework.base.BaseApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public abstract class FrameVipApplication extends BaseApplication<UserVipModel> {
    /** 当前登录的实体 */
    public UserVipModel mUser;
    /**
     * 全局上下文
     */
    public static FrameVipApplication mContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first because AppFileConfig.init, the cache directory lookup and every static
        // helper read mContext.
        mContext = this;

        /** 参数的初始化 */
        PreferenceConfig.init(this);
        AppFileConfig.init(mContext);

        // The cache lives in "responses" under the external cache dir and is capped at 10 * 1024 *
        // 1024 = 10,485,760 bytes; each timeout is 10000 ms, i.e. 10 seconds.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .cache(new Cache(new File(mContext.getExternalCacheDir(), "responses"), 10 * 1024 * 1024))
                .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build());

        FrameVipApplication.handleSSLHandshake();
    }

    @Override
    public boolean isLogin() {
        // 登录状态错乱，校准处理
        if (!isLogin || mUser == null) {
            mUser = LitePal.findFirst(UserVipModel.class);
            if (mUser == null) {
                setLoginOut();
            } else {
                setLoginIn(mUser);
            }
        }
        return isLogin;
    }

    /**
     * 游客登录
     */
    public boolean isLogins() {
        // Runs the same recalibration as isLogin but returns true whether or not a user was found,
        // so callers treat a guest as logged in.
        if (!isLogin || mUser == null) {
            mUser = LitePal.findFirst(UserVipModel.class);
            if (mUser == null) {
                setLoginOut();
            } else {
                setLoginIn(mUser);
            }
        }
        return true;
    }

    @Override
    public void setLoginOut() {
        isLogin = false;
        // mUser is null when isLogin finds no stored row, so the check is needed there; deleting
        // the row makes the next findFirst return null.
        if (mUser != null) {
            mUser.delete();
            mUser = null;
        }
    }

    @Override
    public void setLoginIn(UserVipModel user) {
        // user must be non-null; save() persists it so isLogin can reload it with findFirst after
        // mUser is lost.
        mUser = user;

        /** 将用户保存到数据库中 */
        mUser.save();
        isLogin = true;
    }

    public static String getCustomDeviceID() {
        // The first call generates a random UUID and stores it under "my_device_id"; later calls
        // return the same value until preferences are cleared. A stored empty string also triggers
        // regeneration.
        String deviceUuid = PreferenceManager.getDefaultSharedPreferences(mContext).getString("my_device_id", null);

        if (TextUtils.isEmpty(deviceUuid)) {
            deviceUuid = UUID.randomUUID().toString();
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("my_device_id", deviceUuid).apply();
        }

        return deviceUuid;
    }

    /**
     * 使用系统默认的证书校验初始化 TLS
     */
    public static void handleSSLHandshake() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers and null trust managers make SSLContext use the platform defaults.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }
}
