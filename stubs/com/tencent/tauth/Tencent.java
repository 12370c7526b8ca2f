// Stand-in for the QQ SDK (tauth): sign-in that completes at once with a local identity made from this device (no QQ app, no network).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class Tencent {
    private static final long EXPIRES_IN_SECONDS = 90L * 24 * 3600;
    private final Context context;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.context = context.getApplicationContext();
        this.token = new QQToken(appId);
    }

    /**
     * Builds a new instance on every call, whereas the QQ SDK keeps one static instance and reuses
     * it for the same app id.
     */
    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** Answers {openid, access_token, expires_in, expires_time} through onComplete, posted on the main thread. */
    public int login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        // The activity, scope and qrcode arguments are ignored here, whereas the QQ SDK uses the
        // activity to open QQ or a web page for the user's consent.
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", md5Hex("qq-openid:" + deviceId()));
            response.put("access_token", md5Hex("qq-token:" + UUID.randomUUID()));
            response.put("expires_in", EXPIRES_IN_SECONDS);
            response.put("expires_time", System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    /** The stand-in never opens another app, so there is no result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** ANDROID_ID, or else a UUID kept in this app's preferences. */
    private String deviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("tencent_local_identity", Context.MODE_PRIVATE);
        id = prefs.getString("device_uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_uuid", id).apply();
        }
        return id;
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
