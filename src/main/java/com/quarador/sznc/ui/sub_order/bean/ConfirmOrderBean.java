/*
 * Holds a service-order quote as read-only values: one product with its unit price and quantity,
 * an optional coupon, and the resulting totals. Every field is private and has only a getter, so
 * once the object exists, nothing in the class can change its values.
 */
package com.quarador.sznc.ui.sub_order.bean;

import java.math.BigDecimal;

/**
 * The quote for a service order (package, homestay or farming experience).
 */
public class ConfirmOrderBean {
    private String shopId;
    private String productId;
    private String productImg;
    private String productName;
    private String refundExplain;
    private String subscribe;
    private BigDecimal productPrice;
    private int quantity;
    private String couponId;
    private BigDecimal couponAmount;
    /**
     * totalPrice and payAmount are kept as separate BigDecimals. Compare amounts with compareTo,
     * because equals also compares scale and treats 10.0 and 10.00 as different.
     */
    private BigDecimal totalPrice;
    private BigDecimal payAmount;

    public String getShopId() {
        return shopId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public BigDecimal getProductPrice() {
        return productPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getCouponId() {
        return couponId;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }
}
