/*
 * Static client for the VIP backend: each API method posts a form to GENERAL_HOST plus a fixed
 * path, and addHeaderInfo appends token, user id, package, channel, device and version fields.
 * Session state lives in the preference keys token_of_login and uid_of_login. userLogin fills them
 * through a device login, and loginOut and destroyUser clear them. Calls that return a user pass
 * it to FrameVipApplication.mContext.setLoginIn, or clear it with setLoginOut, and then post a
 * LoginEvent on EventBus for listeners. GENERAL_HOST must be set and the application created
 * before any call. Some methods handle the response themselves, while others forward a
 * BaseCallBack supplied by the caller.
 */
package com.thl.doutuframe.bean.vip;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.thl.doutuframe.FrameVipApplication;
import com.thl.doutuframe.config.AppConfig;
import com.thl.doutuframe.config.PreferenceConfig;
import com.thl.framework.event.LoginEvent;
import com.thl.utils.PackageUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * http信息请求通用处理类
 *
 */
public class HttpVipMethodUtils {
    public static final String TAG = HttpVipMethodUtils.class.getName();
    // 是否Debug模式
    public static boolean isDebug;
    // 通用域名
    public static String GENERAL_HOST;

    /**
     * 用户登录
     */
    public static void userLogin(Activity activity) {
        String token = PreferenceConfig.getKeyValue("token_of_login", String.class);
        String uid = PreferenceConfig.getKeyValue("uid_of_login", String.class);
        // A request is sent only when the token or the uid is missing; with both stored, the
        // method does nothing.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid)) {
            // 绑定设备登录
            String deviceId = FrameVipApplication.getCustomDeviceID();
            String url = GENERAL_HOST + "/api/login";
            // device_type "1" with the persistent device ID means repeated logins from the same
            // install send the same identity.
            PostFormBuilder builder = OkHttpUtils.post().url(url).addParams("device_type", "1").addParams("device_id", deviceId);
            addHeaderInfo(builder).build().execute(new BaseCallBack<BaseVipModel<Object>>() {
                @Override
                public void success(BaseVipModel<Object> enty) {
                    try {
                        // Data is turned into a string and parsed as JSON; if "token" or "user_id"
                        // is missing, the JSONException is caught and printed. Because token is
                        // written first, it may be stored while uid_of_login stays unchanged.
                        JSONObject object = new JSONObject(enty.getData().toString());
                        PreferenceConfig.setKeyValue("token_of_login", object.getString("token"));
                        PreferenceConfig.setKeyValue("uid_of_login", object.getString("user_id"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 用户绑定
     */
    public static void userBinder(String type, String openId, String headPortrait, String nickName, String mobile) {
        String url = GENERAL_HOST + "/api/bindUser";
        PostFormBuilder builder = OkHttpUtils.post().url(url).addParams("code", type).addParams("account", openId).addParams("avatar", headPortrait).addParams("nickname", nickName).addParams("mobile", mobile);
        addHeaderInfo(builder).build().execute(new BaseCallBack<BaseVipModel<UserVipModel>>() {
            @Override
            public void success(BaseVipModel<UserVipModel> enty) {
                String uid = PreferenceConfig.getKeyValue("uid_of_login", String.class);
                UserVipModel user = enty.getData();
                // The user id is taken from preferences rather than the response, so the saved
                // user matches the user_id that addHeaderInfo sends.
                user.setUser_id(uid);
                FrameVipApplication.mContext.setLoginIn(user);
                EventBus.getDefault().post(new LoginEvent(true));
            }
        });
    }

    /**
     * 用户信息
     */
    public static void baseInfo() {
        String url = GENERAL_HOST + "/api/baseInfo";
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addHeaderInfo(builder).build().execute(new BaseCallBack<BaseVipModel<UserVipModel>>() {
            @Override
            public void success(BaseVipModel<UserVipModel> enty) {
                String uid = PreferenceConfig.getKeyValue("uid_of_login", String.class);
                UserVipModel user = enty.getData();
                // Status is forced to "2" before saving; startInfo calls the same endpoint but
                // keeps the status returned by the server.
                user.setStatus("2");
                user.setUser_id(uid);
                FrameVipApplication.mContext.setLoginIn(user);
                EventBus.getDefault().post(new LoginEvent(true));
            }
        });
    }

    /**
     * 用户信息
     */
    public static void startInfo() {
        String url = GENERAL_HOST + "/api/baseInfo";
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addHeaderInfo(builder).build().execute(new BaseCallBack<BaseVipModel<UserVipModel>>() {
            @Override
            public void success(BaseVipModel<UserVipModel> enty) {
                String uid = PreferenceConfig.getKeyValue("uid_of_login", String.class);
                UserVipModel user = enty.getData();
                // Same flow as baseInfo without the status override: the stored uid is attached,
                // the user is saved as logged in, and LoginEvent(true) is posted.
                user.setUser_id(uid);
                FrameVipApplication.mContext.setLoginIn(user);
                EventBus.getDefault().post(new LoginEvent(true));
            }
        });
    }

    /**
     * 用户退出
     */
    public static void loginOut() {
        String url = GENERAL_HOST + "/api/logout";
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addHeaderInfo(builder).build().execute(new BaseCallBack<BaseVipModel<UserVipModel>>() {
            @Override
            public void success(BaseVipModel<UserVipModel> enty) {
                // The local user row is deleted first, then both keys are emptied, so the next
                // userLogin performs a fresh device login; listeners receive LoginEvent(false).
                FrameVipApplication.mContext.setLoginOut();
                PreferenceConfig.setKeyValue("uid_of_login", "");
                PreferenceConfig.setKeyValue("token_of_login", "");
                EventBus.getDefault().post(new LoginEvent(false));
            }
        });
    }

    /**
     * 获取配置文件
     */
    public static void getConfig(BaseCallBack callBack) {
        String url = GENERAL_HOST + "/api/getConfig";
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        // The caller's callback receives the result directly; this class stores nothing from the
        // config.
        addHeaderInfo(builder).build().execute(callBack);
    }

    /**
     * 获取联系我们联系方式
     */
    public static void getContact() {
        String url = GENERAL_HOST + "/api/contact";
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addHeaderInfo(builder).build().execute(new BaseCallBack<BaseVipModel<ServiceModel>>() {
            @Override
            public void success(BaseVipModel<ServiceModel> enty) {
                ServiceModel service = enty.getData();
                // Only the QQ contact is kept; if data is null, AppConfig.contact_qq keeps its
                // previous value.
                if (service != null) {
                    AppConfig.contact_qq = service.getQq();
                }
            }
        });
    }

    /**
     * 获取分享配置
     */
    public static void getShareConfig(BaseCallBack callBack) {
        String url = GENERAL_HOST + "/api/shareConfig";
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        // The callback receives the share config as returned; no local state is changed.
        addHeaderInfo(builder).build().execute(callBack);
    }

    /**
     * 支付方式
     */
    public static void payOrder(String id, String payType, int isFirst, BaseCallBack callBack) {
        String url = GENERAL_HOST + "/api/order";
        // isFirst is sent as its decimal string, e.g. 1 becomes "1" in is_origin.
        PostFormBuilder builder = OkHttpUtils.post().url(url).addParams("config_id", id).addParams("pay_type", payType).addParams("is_origin", isFirst + "");
        addHeaderInfo(builder).build().execute(callBack);
    }

    /**
     * 礼品列表
     */
    public static void giftList(BaseCallBack callBack) {
        String url = GENERAL_HOST + "/api/giftList";
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        // Only the common fields are added before the request; the caller's callback receives the
        // gift list.
        addHeaderInfo(builder).build().execute(callBack);
    }

    /**
     * 用户注销
     */
    public static void destroyUser() {
        String url = GENERAL_HOST + "/api/cancel";
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addHeaderInfo(builder).build().execute(new BaseCallBack<BaseVipModel<UserVipModel>>() {
            @Override
            public void success(BaseVipModel<UserVipModel> enty) {
                // Same local cleanup as loginOut, but it follows the /api/cancel request.
                FrameVipApplication.mContext.setLoginOut();
                PreferenceConfig.setKeyValue("uid_of_login", "");
                PreferenceConfig.setKeyValue("token_of_login", "");
                EventBus.getDefault().post(new LoginEvent(false));
            }
        });
    }

    /**
     * 用户注销
     */
    public static void destroyUser(Context context) {
        // A confirmation dialog guards the cancel call; it cannot be dismissed by cancelling, so
        // only "是" calls destroyUser() and "否" just closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否确认注销？（注销账户后所有数据都将删除）");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                destroyUser();
            }
        });
        builder.setNegativeButton("否", null);
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 添加通用请求参数
     *
     */
    public static OkHttpRequestBuilder addHeaderInfo(PostFormBuilder builder) {
        // A missing token or uid is sent as "" so that every request carries both fields.
        String _token = PreferenceConfig.getKeyValue("token_of_login", String.class);
        if (TextUtils.isEmpty(_token)) _token = "";
        String _uid = PreferenceConfig.getKeyValue("uid_of_login", String.class);
        if (TextUtils.isEmpty(_uid)) _uid = "";
        // The channel is looked up by PackageUtil with the key "UMENG_CHANNEL" and sent as
        // channel.
        String mChannel = PackageUtil.getChannelName(FrameVipApplication.mContext, "UMENG_CHANNEL");

        builder.addParams("token", _token)
                .addParams("user_id", _uid)
                .addParams("noAes", "1")
                .addParams("package_name", PackageUtil.getPackageName(FrameVipApplication.mContext))
                .addParams("channel", mChannel)
                .addParams("brand", TextUtils.isEmpty(Build.BRAND) ? "" : Build.BRAND)
                .addParams("model", TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL)
                .addParams("os_version", TextUtils.isEmpty(Build.VERSION.RELEASE) ? "" : Build.VERSION.RELEASE)
                .addParams("version", "" + PackageUtil.getVersionCode(FrameVipApplication.mContext));
        // Returns the same builder with the fields added; callers still call build() and
        // execute().
        return builder;
    }

    /*********************************************** GET 请求 *********************************/

    /**
     * http get 异步请求
     *
     * @param url
     * @param callback
     */
    public static void doGetAsyn(String url, final Callback callback) {
        // No common fields are added; the URL is used exactly as given.
        GetBuilder builder = OkHttpUtils.get().url(url);
        builder.build().execute(callback);
    }

    /*********************************************** POST 请求 *******************************************************/

    /**
     * http post 异步请求
     *
     * @param url
     * @param callback
     */
    public static void doPostAsyn(String url, final Callback callback) {
        // Unlike the API methods above, this posts without addHeaderInfo, so no token or device
        // fields are sent.
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        builder.build().execute(callback);
    }
}
