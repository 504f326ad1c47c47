/*
 * Read-only holder for one coupon offered on an order. Every field is a String, amounts and times
 * included, so any arithmetic or date handling must parse the value first.
 */
package com.quarador.sznc.ui.coupon.bean;

/**
 * One coupon offered for an order. receiveStatus "0" means not yet received; id is the received
 * coupon's id.
 */
public class ChooseCouponListBean {

    /**
     * This is not couponRuleId: id names the received coupon, while couponRuleId names the coupon
     * rule.
     */
    private String id;
    private String couponRuleId;
    private String couponName;
    private String discountType;
    private String payAmount;
    private String couponAmount;
    private String expireType;
    private String useStartTime;
    private String useEndTime;
    /**
     * Compare with "0".equals(receiveStatus), not ==, because the value is a String.
     */
    private String receiveStatus;

    public String getId() {
        return id;
    }

    public String getCouponRuleId() {
        return couponRuleId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getExpireType() {
        return expireType;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }
}
