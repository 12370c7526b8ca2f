// Application base of the content API's account: the current UserModel, kept in memory.
package com.thl.doutuframe;

import android.app.Application;

import com.thl.doutuframe.bean.UserModel;

public abstract class FrameApplication extends Application {
    /** The running application. */
    public static FrameApplication mContext;
    /** The logged-in user, or null. */
    public UserModel mUser;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    public boolean isLogin() {
        return mUser != null;
    }

    public void setLoginIn(UserModel user) {
        mUser = user;
    }

    public void setLoginOut() {
        mUser = null;
    }
}
