/*
 * Unchecked exception that holds an error code alongside its message text.
 */
package com.quarador.sznc.network;

class MyAPILoginException extends RuntimeException {
    int errorCode;

    MyAPILoginException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }
}
