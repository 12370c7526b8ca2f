package com.thl.doutuframe.bean.vip;

/** Envelope of the account/VIP API: {"code":1,"msg":"...","data":...}; code 1 means success. */
public class BaseVipModel<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 1;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
