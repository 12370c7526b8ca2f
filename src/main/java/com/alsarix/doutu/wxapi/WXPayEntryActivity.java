/*
 * Handles WeChat's payment reply the same way the sign-in entry activity handles a login: onCreate
 * and onNewIntent pass the intent to the SDK, which calls onReq or onResp, and each path closes
 * the screen. payCall is a static field that is read only when the reply arrives. If it is null at
 * that moment, the outcome is lost.
 */
package com.alsarix.doutu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alsarix.doutu.R;
import com.alsarix.doutu.base.AppDisposition;
import com.alsarix.doutu.helper.PayHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// WeChat's answer to a payment: hands the outcome to PayHelper.payCall, then closes.
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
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
        // Keeps getIntent pointing at the newest delivery instead of the launch intent.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay-by-WeChat replies are reported, and only while payCall is set; all other
        // replies just close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && PayHelper.payCall != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                PayHelper.payCall.getSuccessful(getString(R.string.paySuccessful));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                PayHelper.payCall.getMessage(getString(R.string.payBreak));
            } else {
                // Any errCode other than OK and user cancel ends up as the generic payment-failed
                // message.
                PayHelper.payCall.getMessage(getString(R.string.payLose));
            }
        }
        finish();
    }
}
