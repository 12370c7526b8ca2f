package com.thl.doutuframe.bean;

/** A hot search word of DoutuHotcount. */
public class HotKeysBean {
    public String F_KeyWord;
}
