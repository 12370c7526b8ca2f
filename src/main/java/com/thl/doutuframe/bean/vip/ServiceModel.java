package com.thl.doutuframe.bean.vip;

/** The contact of /api/contact. */
public class ServiceModel {
    private String qq;

    public String getQq() {
        return qq;
    }
}
