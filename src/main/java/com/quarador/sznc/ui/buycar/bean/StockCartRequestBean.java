/*
 * Holds the cart item ids that the cart screen serializes with Gson for a stock check.
 */
package com.quarador.sznc.ui.buycar.bean;

import java.util.List;

public class StockCartRequestBean {

    private List<String> cartIds;

    public List<String> getCartIds() {
        return cartIds;
    }

    public void setIds(List<String> cartIds) {
        this.cartIds = cartIds;
    }
}
