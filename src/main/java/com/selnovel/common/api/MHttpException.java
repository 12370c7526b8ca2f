/*
 * Unchecked exception carrying a server result code, its message and the endpoint URL. getMessage
 * combines only the code and message, for example "code:401 errorMsg:x".
 */
package com.selnovel.common.api;

public class MHttpException extends RuntimeException {
    private int code;
    private String errorMsg;

    private String apiUrl;// 请求的接口地址

    public MHttpException(int code, String errorMsg) {
        this(code, errorMsg, null);
    }

    public MHttpException(int code, String errorMsg, String apiUrl) {
        this.code = code;
        this.errorMsg = errorMsg;
        this.apiUrl = apiUrl;
    }

    public int getCode() {
        return code;
    }


    public String getErrorMsg() {
        return errorMsg;
    }


    public String getApiUrl() {
        return apiUrl;
    }

    @Override
    public String getMessage() {
        return "code:" + code + " errorMsg:" + errorMsg;
    }
}
