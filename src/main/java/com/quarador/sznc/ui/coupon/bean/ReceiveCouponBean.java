package com.quarador.sznc.ui.coupon.bean;

/**
 * The coupon just received; id is its id.
 */
public class ReceiveCouponBean {

    private String id;

    public String getId() {
        return id;
    }
}
