/*
 * Receives the reply to a WeChat request in an activity that shows no layout of its own. onCreate
 * and onNewIntent both pass the current intent to the SDK's handleIntent, which calls back onReq
 * or onResp with this activity as handler. Every one of these paths ends in finish. The callback
 * is read from LoginHelper only when the reply arrives, and if none is set then, the reply is
 * dropped without notice.
 */
package com.alsarix.doutu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData;
import cn.torretia.newmymvpkotlin.myinterface.BaseView;

import com.alsarix.doutu.R;
import com.alsarix.doutu.base.AppDisposition;
import com.alsarix.doutu.holder.LoginHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// WeChat's answer to a sign-in request: hands the auth code (or the failure) to LoginHelper.LoginCall, then closes.
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Built in onCreate from the WeChat app id in AppDisposition; onNewIntent relies on it already
     * existing.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppDisposition.INSTANCE.getWxAPP_ID(), false);
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this newer delivery rather
        // than the launch intent.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that WeChat starts are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        BaseView<BinderUserData> call = LoginHelper.getLoginCall();
        // Replies of other types, or ones that arrive while no callback is set, skip reporting but
        // still reach finish below.
        if (call != null && resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The auth code goes into the second field, tagged "wx", together with the stored
                // device id; the remaining fields stay empty or null.
                call.getSuccessful(new BinderUserData("wx", ((SendAuth.Resp) resp).code, "", "", null, null,
                        AppDisposition.INSTANCE.getUserData().getMy_device_id()));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // User cancel gets its own message; every other non-OK code falls through to
                // LoginFailure.
                call.getMessage(getString(R.string.CancelLogin));
            } else {
                call.getMessage(getString(R.string.LoginFailure));
            }
        }
        finish();
    }
}
