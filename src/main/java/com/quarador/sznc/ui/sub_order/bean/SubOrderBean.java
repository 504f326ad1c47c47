package com.quarador.sznc.ui.sub_order.bean;

/**
 * A placed order; payResult is the payment page's URL.
 */
public class SubOrderBean {
    private String payResult;

    public String getPayResult() {
        return payResult;
    }
}
