package com.quarador.sznc.ui.base.bean;

/**
 * Upload token for the image store, and the base URL uploaded keys are read from.
 */
public class QiNiuBean {

    private String token;
    private String url;

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}
