// Stand-in for tencentutils: QQ login over the QQ SDK stand-in (local identity); QQ sharing is not available here.
package com.thl.tencentutils;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class TencentHelper {
    public static void toTencentShare(Activity activity, Bundle params, TencentListener listener) {
        listener.onFailed(new Exception(AppUtils.isAppInstalled("com.tencent.mobileqq")
                ? "QQ share is not available" : "QQ not installed"));
    }

    public static void toTencentlogin(Activity activity, TencentListener listener) {
        Tencent tencent = Tencent.createInstance("", activity);
        tencent.login(activity, "all", new Listener(listener) {
            @Override
            public void onComplete(Object response) {
                JSONObject login = (JSONObject) response;
                String openid = login.optString("openid");
                tencent.setOpenId(openid);
                tencent.setAccessToken(login.optString("access_token"), login.optString("expires_in"));
                new UserInfo(activity, tencent.getQQToken()).getUserInfo(new Listener(listener) {
                    @Override
                    public void onComplete(Object info) {
                        listener.onLoginSuccess(new Gson().fromJson(info.toString(), QQUserInfo.class), openid);
                    }
                });
            }
        }, true);
    }

    private abstract static class Listener implements IUiListener {
        private final TencentListener listener;

        Listener(TencentListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(UiError error) {
            listener.onFailed(new Exception(error.errorMessage));
        }

        @Override
        public void onCancel() {
            listener.onFailed(new Exception("cancelled"));
        }

        @Override
        public void onWarning(int code) {
        }
    }
}
