// Global HTTP hook for MVPArms: passes requests and responses through unchanged.
package com.selnovel.common.global;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    /**
     * The context is not kept, so the handler holds no state.
     */
    public GlobalHttpHandlerImpl(Context context) {
    }

    @NonNull
    @Override
    public Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        // Returning the same response leaves httpResult unread; a different Response returned here
        // would replace what callers receive.
        return response;
    }

    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        // The request is sent on unmodified; a new Request returned here would be the one sent
        // instead.
        return request;
    }
}
