// Stand-in for wechatutils: WeChat pay order bean, filled by Gson from the order response.
package com.thl.wechatutils.bean;

import com.google.gson.annotations.SerializedName;

public class WxPayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
    @SerializedName("package")
    public String packageValue;
}
