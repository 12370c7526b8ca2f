/*
 * Parses a JSON result string into its sign, sign_type and the nested
 * alipay_trade_app_pay_response object, which is copied field by field into a TradeBean.
 */
package com.alsarix.doutu.data.alipay;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultBean {
    private String sign;
    private String sign_type;
    private TradeBean alipay_trade_app_pay_response;

    /**
     * Any JSONException, from malformed text or a missing key, is printed and swallowed, so the
     * object can end up partly filled: fields set before the failing key keep their values and the
     * rest stay null.
     */
    public ResultBean(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            setSign(jsonObject.getString("sign"));
            setSign_type(jsonObject.getString("sign_type"));
            JSONObject responseObject = jsonObject.getJSONObject("alipay_trade_app_pay_response");
            // getString throws when a key is absent, so all nine response keys must exist for the
            // bean to be attached.
            TradeBean bean = new TradeBean();
            bean.code = responseObject.getString("code");
            bean.msg = responseObject.getString("msg");
            bean.app_id = responseObject.getString("app_id");
            bean.out_trade_no = responseObject.getString("out_trade_no");
            bean.trade_no = responseObject.getString("trade_no");
            bean.total_amount = responseObject.getString("total_amount");
            bean.seller_id = responseObject.getString("seller_id");
            bean.charset = responseObject.getString("charset");
            bean.timestamp = responseObject.getString("timestamp");
            // The TradeBean is attached only after every field has been read, so a failure inside
            // the response leaves the response null.
            setAlipay_trade_app_pay_response(bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public TradeBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(TradeBean bean) {

        this.alipay_trade_app_pay_response = bean;
    }

}
