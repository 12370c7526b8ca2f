package com.syberel.basedemeo.data.publicdata;

/** Envelope of the Retrofit API: {"code":200,"message":"...","data":...}; code 200 means success. */
public class NewBaseBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
