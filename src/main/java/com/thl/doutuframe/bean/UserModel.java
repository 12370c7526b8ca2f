package com.thl.doutuframe.bean;

import org.litepal.LitePalSupport;

/** The user of the content API's RegUser. */
public class UserModel extends LitePalSupport {
    private String F_UserId;

    public String getF_UserId() {
        return F_UserId;
    }
}
