/*
 * Holds one string URL value, read and written through a plain getter and setter.
 */
package com.quarador.sznc.ui.order.bean;

public class KdnUrlBean {

    private String kdnUrl;

    public String getKdnUrl() {
        return kdnUrl;
    }

    public void setKdnUrl(String kdnUrl) {
        this.kdnUrl = kdnUrl;
    }
}
