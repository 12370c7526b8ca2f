// Stand-in for wechatutils: callbacks of WechatHelper (login, pay, share).
package com.thl.wechatutils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.thl.wechatutils.bean.WXUserInfo;

public abstract class WXchatListener {
    public void onLoginSuccess(WXUserInfo userInfo) {
    }

    public void onSuccess(String result) {
    }

    public void onFailed(Exception e) {
    }

    /** Called with a WeChat API handle when WeChat can take a share request. */
    public void toShare(IWXAPI wxapi) {
    }
}
