/*
 * Holds one purchase record as plain fields with getters and setters; extending LitePalSupport
 * makes each field a stored column written by save(), and Serializable lets the whole record be
 * put in an Intent or Bundle.
 */
package com.thl.doutuframe.bean.vip;

import org.litepal.LitePalSupport;

import java.io.Serializable;

/** A bought cartoon head: its order and price, kept in the local store. */
public class HeadBean extends LitePalSupport implements Serializable {
    /**
     * Kept as a raw long; nothing here fixes its unit or converts it.
     */
    private long create_time;
    private String orderId;
    private String order_no;
    /**
     * Kept as text and never parsed here, so its format is whatever the setter was given.
     */
    private String price;
    private int status;
    private String head_title;
    private String userId;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHead_title() {
        return head_title;
    }

    public void setHead_title(String head_title) {
        this.head_title = head_title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
