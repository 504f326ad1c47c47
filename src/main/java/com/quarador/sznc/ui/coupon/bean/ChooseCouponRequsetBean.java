/*
 * Plain holder for a coupon-choosing request: a list of coupon ids, a source type, a payment
 * amount and a shop id. Each has a getter and setter pair with no checks, so a null or empty value
 * is stored as given.
 */
package com.quarador.sznc.ui.coupon.bean;

import java.util.List;

public class ChooseCouponRequsetBean {

    private List<String> couponIdList;
    private String fromType;
    /**
     * The amount is kept as text, so any parsing or formatting of it happens outside this class.
     */
    private String payAmount;
    private String shopId;

    public List<String> getCouponIdList() {
        return couponIdList;
    }

    public void setCouponIdList(List<String> couponIdList) {
        this.couponIdList = couponIdList;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
