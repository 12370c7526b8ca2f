package com.selnovel.common.api.model;

/**
 * 通用数据model接口
 */
public interface IBaseModel<T> {
    /**
     * get method
     *
     * @return data
     */
    T getData();

    /**
     * get method
     *
     * @return success
     */
    boolean isSuccess();

    /**
     * get method
     *
     * @return code
     */
    int getCode();

    /**
     * get method
     *
     * @return msg
     */
    String getMsg();
}
