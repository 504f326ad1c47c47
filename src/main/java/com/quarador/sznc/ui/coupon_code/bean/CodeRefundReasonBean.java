package com.quarador.sznc.ui.coupon_code.bean;

/**
 * One refund reason the user can tick. selected is client-side state and starts false.
 */
public class CodeRefundReasonBean {

    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
