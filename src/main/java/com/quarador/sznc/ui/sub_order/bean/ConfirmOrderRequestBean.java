/*
 * Collects the fields of a service-order quote request through setters. Getters exist for
 * productId, quantity, fromType and the two dates, but not for couponId.
 */
package com.quarador.sznc.ui.sub_order.bean;

/**
 * The body of a service-order quote. fromType "2" is a package, "3" a homestay, "4" and "5" a
 * farming experience.
 */
public class ConfirmOrderRequestBean {
    private String productId;
    /**
     * quantity is a primitive int, so an instance that is never given one carries 0 rather than
     * null.
     */
    private int quantity;
    private String fromType;
    /**
     * couponId stays null unless setCouponId is called.
     */
    private String couponId;
    private String startDate;
    private String endDate;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
