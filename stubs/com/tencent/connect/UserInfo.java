// Stand-in for the QQ SDK (connect): profile of the local sign-in identity ("QQ用户" + short id, no avatar URL), posted on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String openId = token == null ? null : token.getOpenId();
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(token.getAccessToken())) {
            main.post(() -> listener.onError(new UiError(100030, "not signed in", null)));
            return;
        }
        // Only a nickname and two empty avatar fields are set here; the QQ SDK's profile also has
        // fields such as gender and larger avatars.
        JSONObject info = new JSONObject();
        try {
            info.put("ret", 0);
            info.put("msg", "");
            info.put("nickname", "QQ用户" + openId.substring(0, Math.min(6, openId.length())));
            info.put("figureurl_qq_1", "");
            info.put("figureurl_qq_2", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(info));
    }
}
