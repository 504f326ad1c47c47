package com.quarador.sznc.ui.order.bean;

/**
 * The body of a cancel-order request: the order and the chosen reason's id.
 */
public class NoWantRequestBean {
    private String orderId;
    private String reason;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
