// Stand-in for MVPArms: HTTP log level setting.
package com.jess.arms.http.log;

public class RequestInterceptor {
    public enum Level {
        NONE
    }
}
