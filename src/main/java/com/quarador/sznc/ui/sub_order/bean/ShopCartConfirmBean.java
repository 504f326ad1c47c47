/*
 * Models a cart quote as a tree: one overall payAmount and a default address at the top, a list of
 * per-shop entries below that, and each shop's product lines under its entry. Every class has
 * getters only, and the nested classes are static, so each can be created without an outer
 * instance.
 */
package com.quarador.sznc.ui.sub_order.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The quote for the goods in the cart, per shop.
 */
public class ShopCartConfirmBean {
    private BigDecimal payAmount;
    /**
     * defaultAddress, like every reference field here, is null until filled, so a quote without a
     * default address returns null from getDefaultAddress.
     */
    private DefaultAddressBean defaultAddress;
    private List<ShopItemListBean> shopItemList;

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public DefaultAddressBean getDefaultAddress() {
        return defaultAddress;
    }

    public List<ShopItemListBean> getShopItemList() {
        return shopItemList;
    }

    /**
     * The address has an id plus display parts: a full address string, a contact name and a
     * contact mobile.
     */
    public static class DefaultAddressBean {
        private String id;
        private String fullName;
        private String contactName;
        private String contactMobile;

        public String getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactMobile() {
            return contactMobile;
        }
    }

    /**
     * One shop's part: its goods, coupon, freight and total.
     */
    public static class ShopItemListBean {
        private String shopId;
        private String shopName;
        private String couponId;
        private BigDecimal couponAmount;
        private BigDecimal freightAmount;
        /**
         * Per-shop amounts are kept exactly as given. The class computes nothing, so
         * shopTotalAmount is never checked against the product prices, coupon and freight.
         */
        private BigDecimal shopTotalAmount;
        private List<ProductItemListBean> productItemList;

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getCouponId() {
            return couponId;
        }

        public BigDecimal getCouponAmount() {
            return couponAmount;
        }

        public BigDecimal getFreightAmount() {
            return freightAmount;
        }

        public BigDecimal getShopTotalAmount() {
            return shopTotalAmount;
        }

        public List<ProductItemListBean> getProductItemList() {
            return productItemList;
        }

        public static class ProductItemListBean {
            private String productImg;
            private String productName;
            private String productSkuAttr;
            private BigDecimal productPrice;
            /**
             * productQuantity is an int and defaults to 0. productPrice is a BigDecimal, so a line
             * total built with multiply stays exact, for example 12.50 times 3 gives 37.50.
             */
            private int productQuantity;

            public String getProductImg() {
                return productImg;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductSkuAttr() {
                return productSkuAttr;
            }

            public BigDecimal getProductPrice() {
                return productPrice;
            }

            public int getProductQuantity() {
                return productQuantity;
            }
        }
    }
}
