package com.thl.doutuframe.bean;

/** An entry of /api/giftList: the number of free uses. */
public class GiftConfigModel {
    private int times;

    public int getTimes() {
        return times;
    }
}
