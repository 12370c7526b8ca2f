// Stand-in for tencentutils: callbacks of TencentHelper (login, share).
package com.thl.tencentutils;

public abstract class TencentListener {
    public void onLoginSuccess(QQUserInfo userInfo, String openid) {
    }

    public void onSuccess(String result) {
    }

    public void onFailed(Exception e) {
    }
}
