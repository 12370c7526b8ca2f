// Stand-in for alipay helper library: payment result callback.
package com.thl.alipay;

public interface OnAliPayListener {
    void paySuccess();

    void payFailure(Exception e);
}
