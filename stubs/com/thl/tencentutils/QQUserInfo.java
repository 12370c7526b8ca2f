// Stand-in for tencentutils: QQ profile bean, read by Gson from the QQ SDK's user info.
package com.thl.tencentutils;

public class QQUserInfo {
    private String nickname;
    private String figureurl_qq_1;
    private String figureurl_qq_2;

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }
}
