package com.valtabex.qq.examhandbook.service.api;

/**
 * Every answer of the API: {"code":200,"msg":"...","data":...}; a code other than 200 is an error
 * whose msg says why.
 */
public class ApiResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
