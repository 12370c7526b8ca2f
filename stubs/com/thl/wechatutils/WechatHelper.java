// Stand-in for wechatutils: WeChat login/pay/share over the WeChat open SDK; without WeChat installed each call fails, and pay never succeeds.
package com.thl.wechatutils;

import android.app.FragmentManager;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.thl.wechatutils.bean.WxPayInfo;

public class WechatHelper {
    private static IWXAPI api() {
        return WXAPIFactory.createWXAPI(Utils.getApp(), null, false);
    }

    private static Exception notAvailable(IWXAPI api, String what) {
        return new Exception(api.isWXAppInstalled() ? what + " is not available" : "WeChat not installed");
    }

    public static void toWechatlogin(FragmentManager fragmentManager, WXchatListener listener) {
        listener.onFailed(notAvailable(api(), "WeChat login"));
    }

    /** Billing always answers unpaid. */
    public static void toWechatPay(FragmentManager fragmentManager, WxPayInfo payInfo, WXchatListener listener) {
        listener.onFailed(notAvailable(api(), "WeChat pay"));
    }

    public static void toWechatShare(FragmentManager fragmentManager, WXchatListener listener) {
        IWXAPI api = api();
        if (api.isWXAppInstalled()) {
            listener.toShare(api);
        } else {
            listener.onFailed(new Exception("WeChat not installed"));
        }
    }
}
