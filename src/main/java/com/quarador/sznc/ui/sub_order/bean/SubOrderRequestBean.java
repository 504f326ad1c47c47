/*
 * Collects a service-order request through setters only: the product, quantity, the string
 * fromType, a coupon, a remark, start and end dates as strings, and a contact name and phone. No
 * field can be read back through a method.
 */
package com.quarador.sznc.ui.sub_order.bean;

/**
 * The body of a service order.
 */
public class SubOrderRequestBean {
    private String productId;
    private int quantity;
    private String fromType;
    private String couponId;
    private String remark;
    /**
     * startDate and endDate are kept as plain strings, so nothing here checks their format or
     * their order.
     */
    private String startDate;
    private String endDate;
    private String concatName;
    private String concatPhone;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setConcatName(String concatName) {
        this.concatName = concatName;
    }

    public void setConcatPhone(String concatPhone) {
        this.concatPhone = concatPhone;
    }
}
