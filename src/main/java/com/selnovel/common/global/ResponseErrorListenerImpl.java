// Global listener for errors of RxJava HTTP calls: logs them.
package com.selnovel.common.global;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selnovel.common.utils.MLogUtil;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(@NonNull Context context, @NonNull Throwable t) {
        MLogUtil.e("ResponseError", t.getMessage(), t);
    }
}
