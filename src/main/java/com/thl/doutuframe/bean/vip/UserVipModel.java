/*
 * Account fields that Gson parses and LitePal stores; only user_id and status have setters, so
 * code can change a stored user's id and VIP state, while nickname, avatar and login_type come
 * only from parsing or the database.
 */
package com.thl.doutuframe.bean.vip;

import org.litepal.LitePalSupport;

/** The user of the account/VIP API; status "2" is VIP, login_type "skip" a guest. */
public class UserVipModel extends LitePalSupport {
    private String user_id;
    private String nickname;
    private String avatar;
    /**
     * Text, not a number, so the VIP value must match "2" as a string.
     */
    private String status;
    private String login_type;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogin_type() {
        return login_type;
    }
}
