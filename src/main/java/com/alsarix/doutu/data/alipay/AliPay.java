/*
 * Data holder for a payment result holding a link, an integer order id and a trade number, with a
 * toString that prints all three.
 */
package com.alsarix.doutu.data.alipay;

public class AliPay {
    private String link;
    private int order_id;
    private String trade_no;

    public void setLink(String link) {
        this.link = link;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getLink() {
        return link;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getTrade_no() {
        return trade_no;
    }

    @Override
    public String toString() {
        // Quotes both string fields and prints order_id bare, e.g. AliPay{link='x', order_id=7,
        // trade_no='y'}.
        return "AliPay{" +
                "link='" + link + '\'' +
                ", order_id=" + order_id +
                ", trade_no='" + trade_no + '\'' +
                '}';
    }
}
