// Stand-in for alipay helper library: there is no billing here, so every payment ends as cancelled (result 6001).
package com.thl.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AlipayHelper {
    private final OnAliPayListener listener;

    public AlipayHelper(Activity activity, OnAliPayListener listener) {
        this.listener = listener;
    }

    public void startAliPay(String orderInfo) {
        new Handler(Looper.getMainLooper()).post(() -> listener.payFailure(new Exception("6001: payment cancelled")));
    }
}
