/*
 * Builds the request body for placing a cart order. Scalar fields are filled through setters, and
 * per-shop entries are appended to the list returned by getShopParamList. Each entry carries a
 * shop id with its coupon id, coupon amount and freight amount.
 */
package com.quarador.sznc.ui.sub_order.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The body of a cart order: the cart rows, the address, the remark and each shop's coupon and
 * freight.
 */
public class ShopCartSubOrderRequestBean {
    private List<String> cartIds;
    private String fromType;
    private String receiveAddressId;
    private String remark;
    /**
     * Starts as an empty ArrayList and has no setter, so adding to the list returned by the getter
     * changes the list this object holds.
     */
    private List<ShopParamListBean> shopParamList = new ArrayList<>();

    public void setCartIds(List<String> cartIds) {
        this.cartIds = cartIds;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    /**
     * receiveAddressId and the shop list are the only values that can be read back.
     */
    public String getReceiveAddressId() {
        return receiveAddressId;
    }

    public void setReceiveAddressId(String receiveAddressId) {
        this.receiveAddressId = receiveAddressId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ShopParamListBean> getShopParamList() {
        return shopParamList;
    }

    public static class ShopParamListBean {
        private String shopId;
        private String couponId;
        private BigDecimal couponAmount;
        private BigDecimal freightAmount;

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponAmount(BigDecimal couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setFreightAmount(BigDecimal freightAmount) {
            this.freightAmount = freightAmount;
        }
    }
}
