/*
 * Builds the request body for a cart quote. cartIds is set as a whole list, while shopParamList
 * starts as an empty ArrayList that callers fill through its getter.
 */
package com.quarador.sznc.ui.sub_order.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a cart quote: the cart rows and each shop's chosen coupon.
 */
public class ShopCartConfirmRequestBean {
    private List<String> cartIds;
    /**
     * Created eagerly with no setter to replace it, so getShopParamList returns a list that is
     * ready for add calls.
     */
    private List<ShopParamListBean> shopParamList = new ArrayList<>();

    public List<String> getCartIds() {
        return cartIds;
    }

    public void setCartIds(List<String> cartIds) {
        this.cartIds = cartIds;
    }

    public List<ShopParamListBean> getShopParamList() {
        return shopParamList;
    }

    public static class ShopParamListBean {
        private String shopId;
        private String couponId;

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }
    }
}
