package com.quarador.sznc.ui.buycar.bean;

/**
 * Reply to a quantity change: the quantity the cart now holds and an optional message.
 */
public class UpdateCartQuantityBean {

    private int quantity;
    private String msg;

    public int getQuantity() {
        return quantity;
    }

    public String getMsg() {
        return msg;
    }
}
