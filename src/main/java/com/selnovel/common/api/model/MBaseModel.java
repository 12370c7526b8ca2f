// Response envelope of the common API: {"code":200,"msg":"..","data":..}; apiUrl is the request address.
package com.selnovel.common.api.model;

public class MBaseModel<T> implements IBaseModel<T> {
    private int code;
    private String msg;
    private T data;
    private String apiUrl;

    @Override
    public T getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return code == 200;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    /** The data wrapped so that a response without data can pass through Rx. */
    public Optional<T> transform() {
        return new Optional<>(data);
    }
}
