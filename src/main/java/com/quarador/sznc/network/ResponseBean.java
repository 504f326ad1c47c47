package com.quarador.sznc.network;

/**
 * The envelope of every backend reply: {"code":..,"msg":..,"data":..}. MyConverterFactory parses
 * the whole body into it and ApiCallBack branches on the code.
 */
public class ResponseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
