package com.quarador.sznc.ui.store.bean;

/**
 * One camera of a shop's base.
 */
public class BaseMonitorListBean {
    private String monitorCode;
    private String monitorImg;

    public String getMonitorCode() {
        return monitorCode;
    }

    public String getMonitorImg() {
        return monitorImg;
    }
}
