// OkHttp interceptor for the common request parameters; there are none to add, so requests pass unchanged.
package com.selnovel.common.api.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class MuGuaParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
