package com.alsarix.doutu.data.alipay;

/** WeChat pay parameters of an order of the older VIP API; the same fields as PublicWxPayInfo. */
public class WxPayInfo extends PublicWxPayInfo {
}
