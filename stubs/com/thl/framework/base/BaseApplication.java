// Stand-in for thl framework: Application base that keeps a login flag for a user model of type T.
package com.thl.framework.base;

import android.app.Application;

public class BaseApplication<T> extends Application {
    protected boolean isLogin;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLoginIn(T user) {
        isLogin = true;
    }

    public void setLoginOut() {
        isLogin = false;
    }
}
