/*
 * Unchecked exception carrying a server code and message; ApiCallBack reports its message.
 */
package com.quarador.sznc.network;

class MyAPIException extends RuntimeException {
    public int errorCode;

    MyAPIException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }
}
