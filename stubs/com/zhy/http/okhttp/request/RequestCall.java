// Stand-in for zhy okhttputils: a built request; execute(callback) enqueues it on the shared client and reports on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings({"unchecked", "rawtypes"})
public class RequestCall {
    private final int id;
    private final Callable<Request> request;
    private Call call;

    public RequestCall(int id, Callable<Request> request) {
        this.id = id;
        this.request = request;
    }

    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        try {
            // A request that fails to build, such as one with a null url, reaches onError here;
            // the library throws from build() instead.
            call = utils.getOkHttpClient().newCall(request.call());
        } catch (Exception e) {
            if (callback != null) utils.runOnMain(() -> callback.onError(null, e, id));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (callback != null) utils.runOnMain(() -> callback.onError(c, e, id));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (callback == null) return;
                    if (c.isCanceled()) throw new IOException("Canceled!");
                    if (!r.isSuccessful()) throw new IOException("request failed , reponse's code is : " + r.code());
                    final Object result = callback.parseNetworkResponse(r, id);
                    utils.runOnMain(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    utils.runOnMain(() -> callback.onError(c, e, id));
                }
            }
        });
    }

    public void cancel() {
        if (call != null) call.cancel();
    }
}
