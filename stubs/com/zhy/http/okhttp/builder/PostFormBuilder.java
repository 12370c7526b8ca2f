// Stand-in for zhy okhttputils: form POST request builder (params become the url-encoded form body).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    public RequestCall build() {
        return new RequestCall(id, () -> {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values go out empty; the library passes null, which FormBody rejects.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            Request.Builder b = new Request.Builder().url(url).tag(tag);
            for (Map.Entry<String, String> e : headers.entrySet()) b.addHeader(e.getKey(), e.getValue());
            return b.post(form.build()).build();
        });
    }
}
