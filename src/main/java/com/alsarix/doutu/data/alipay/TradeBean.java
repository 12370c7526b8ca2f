package com.alsarix.doutu.data.alipay;

/**
 * Public string fields holding the trade response values that ResultBean reads from JSON.
 */
public class TradeBean {
    public String code;
    public String msg;
    public String app_id;
    public String out_trade_no;
    public String trade_no;
    public String total_amount;
    public String seller_id;
    public String charset;
    public String timestamp;

}
