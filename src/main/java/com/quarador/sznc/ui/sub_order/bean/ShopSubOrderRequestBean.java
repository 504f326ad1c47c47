/*
 * Collects a direct-buy order request through setters: the sku and quantity, a coupon, a
 * BigDecimal freight amount, the receiving address id and a remark. Only receiveAddressId has a
 * getter.
 */
package com.quarador.sznc.ui.sub_order.bean;

import java.math.BigDecimal;

/**
 * The body of a direct-buy order.
 */
public class ShopSubOrderRequestBean {
    /**
     * fromType and quantity are ints, so they read 0 when unset; the reference fields stay null
     * until their setters run.
     */
    private int fromType;
    private String skuId;
    private int quantity;
    private String couponId;
    private BigDecimal freightAmount;
    private String receiveAddressId;
    private String remark;

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getReceiveAddressId() {
        return receiveAddressId;
    }

    public void setReceiveAddressId(String receiveAddressId) {
        this.receiveAddressId = receiveAddressId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
