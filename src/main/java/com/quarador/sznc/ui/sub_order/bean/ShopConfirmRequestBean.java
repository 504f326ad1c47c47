/*
 * Collects a direct-buy quote request through setters. Here fromType is an int, unlike the string
 * fromType of the service-order request, and only quantity can be read back.
 */
package com.quarador.sznc.ui.sub_order.bean;

/**
 * The body of a direct-buy quote.
 */
public class ShopConfirmRequestBean {
    private int fromType;
    private String skuId;
    private int quantity;
    private String couponId;

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
