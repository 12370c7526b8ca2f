package com.thl.doutuframe.bean.base;

/** Envelope of the content API: {"code":200,"info":"...","data":...}; code 200 means success. */
public class BaseModel<T> {
    private int code;
    private String info;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
