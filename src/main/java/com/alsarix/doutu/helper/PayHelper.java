/*
 * Starts WeChat and Alipay payments for an activity and reports Alipay results to a single
 * callback. The callback lives in a static field, so building a new PayHelper replaces the
 * callback of every earlier instance, and cancelData clears it. Alipay runs its blocking payment
 * call on a new thread, then posts the result map to a Handler that maps the status to a string
 * resource and calls the callback. The WeChat methods only check that the app is installed and
 * send a request; their result does not come back through this class.
 */
package com.alsarix.doutu.helper;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import cn.torretia.newmymvpkotlin.myinterface.BaseView;

import com.alipay.sdk.app.PayTask;
import com.alsarix.doutu.R;
import com.alsarix.doutu.base.AppDisposition;
import com.alsarix.doutu.data.alipay.AliPay;
import com.alsarix.doutu.data.alipay.AliPayResult;
import com.alsarix.doutu.data.alipay.PublicWxPayInfo;
import com.alsarix.doutu.data.alipay.WxPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付帮助类
 */
public class PayHelper {
    private final AppCompatActivity activity;
    /**
     * Static and shared: the last constructor call wins, and results that arrive after cancelData
     * are dropped.
     */
    public static BaseView<String> payCall;

    //Handler回调，获取支付状态
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(msg -> {
        if (payCall != null) {
            // msg.obj is the result Map sent by gotoAliPay.
            AliPayResult payResult = new AliPayResult(msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            // 判断resultStatus 为9000则代表支付成功
            if (payResult.getResultStatus() == 9000) {
                payCall.getSuccessful(AppDisposition.appContext.getString(R.string.paySuccessful));
            } else {
                // Status 5000, 6001 and 6002 each get their own message; any other failing code
                // falls through to the generic payment-failed text.
                if (payResult.getResultStatus() == 5000) {
                    payCall.getMessage(AppDisposition.appContext.getString(R.string.repeatGet));
                } else if (payResult.getResultStatus() == 6001) {
                    payCall.getMessage(AppDisposition.appContext.getString(R.string.payBreak));
                } else if (payResult.getResultStatus() == 6002) {
                    payCall.getMessage(AppDisposition.appContext.getString(R.string.httpLose));
                } else {
                    payCall.getMessage(AppDisposition.appContext.getString(R.string.payLose));
                }

            }
        }
        // Returning false also lets the Handler's own handleMessage run after this callback.
        return false;
    });

    /**
     * 初始化
     */
    public PayHelper(AppCompatActivity activity, BaseView<String> payCall) {
        this.activity = activity;
        PayHelper.payCall = payCall;
    }

    /**
     * 去Wx支付
     */
    public void gotoWxPay(WxPayInfo info) {
        // A new API object is created and registered with the configured app id on each call, so
        // nothing is kept between payments.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, AppDisposition.INSTANCE.getWxAPP_ID(), true);
        wxApi.registerApp(AppDisposition.INSTANCE.getWxAPP_ID());
        // The "WeChat not installed" message is only reported when a callback is set.
        if (!wxApi.isWXAppInstalled()) {
            if (payCall != null)
                payCall.getMessage(AppDisposition.appContext.getString(R.string.NoSetUpWx));
        } else {
            // Each field is copied unchanged from the server-issued pay info, so a signature
            // mismatch has to be fixed in that info.
            PayReq request = new PayReq();
            request.appId = info.getAppId();
            request.nonceStr = info.getNonceStr();
            request.partnerId = info.getPartnerId();
            request.prepayId = info.getPrepayId();
            request.packageValue = info.getPackageValue();
            request.timeStamp = info.getTimeStamp();
            request.sign = info.getSign();
            wxApi.sendReq(request);

        }

    }

    /**
     * 公众号中去Wx支付
     */
    public void gotoWxPayPublic(PublicWxPayInfo info) {
        // Same flow as gotoWxPay, filled from PublicWxPayInfo instead.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, AppDisposition.INSTANCE.getWxAPP_ID(), true);
        wxApi.registerApp(AppDisposition.INSTANCE.getWxAPP_ID());
        if (!wxApi.isWXAppInstalled()) {
            if (payCall != null)
                payCall.getMessage(AppDisposition.appContext.getString(R.string.NoSetUpWx));
        } else {
            PayReq request = new PayReq();
            request.appId = info.getAppId();
            request.nonceStr = info.getNonceStr();
            request.partnerId = info.getPartnerId();
            request.prepayId = info.getPrepayId();
            request.packageValue = info.getPackageValue();
            request.timeStamp = info.getTimeStamp();
            request.sign = info.getSign();
            wxApi.sendReq(request);
        }


    }

    /**
     * 去AliPay支付
     */
    public void gotoAliPay(AliPay aliPay) {

        // payV2 blocks until the user finishes in Alipay, so it cannot run on the main thread.
        new Thread(() -> {//新建任务，在这个线程中去进行执行
            PayTask alipay = new PayTask(activity);
            //以支付链接为参数，调用支付方法，获得返回结果。
            Map<String, String> result = alipay.payV2(aliPay.getLink(), true);
            //封装数据，发送到主线程中
            Message msg = new Message();
            msg.obj = result;
            // The result goes to the handler's thread, where it is turned into a callback call.
            handler.sendMessage(msg);
        }).start();
    }

    /**
     * 清除支付回调
     */
    public void cancelData() {
        // Clearing the static field stops a late Alipay result from reaching a screen that has
        // gone away.
        payCall = null;
    }

}
