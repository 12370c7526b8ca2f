// Stand-in for zhy okhttputils: common request builder (url, tag, id, headers, form/query params).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected int id;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) { this.url = url; return (T) this; }

    public T tag(Object tag) { this.tag = tag; return (T) this; }

    public T id(int id) { this.id = id; return (T) this; }

    public T headers(Map<String, String> headers) { this.headers = new LinkedHashMap<>(headers); return (T) this; }

    public T addHeader(String key, String value) { headers.put(key, value); return (T) this; }

    /**
     * A null map throws NullPointerException here because it is copied; the library stores the
     * given map, null included.
     */
    public T params(Map<String, String> params) { this.params = new LinkedHashMap<>(params); return (T) this; }

    public T addParams(String key, String value) { params.put(key, value); return (T) this; }

    public abstract RequestCall build();
}
