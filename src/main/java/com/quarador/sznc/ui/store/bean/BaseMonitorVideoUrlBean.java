package com.quarador.sznc.ui.store.bean;

/**
 * The play URL of a base camera.
 */
public class BaseMonitorVideoUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
