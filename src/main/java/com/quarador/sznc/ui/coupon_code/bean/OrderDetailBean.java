/*
 * Read-only view of one order as received, with its shop, payment, delivery and receiver details
 * and two nested lists: the order's items and its voucher codes. Most values stay as text,
 * payAmount and couponAmount included, while code amounts use BigDecimal and item quantity uses an
 * int. The only field that can be changed is a voucher code's selected flag, which lets a screen
 * mark codes without touching the received data.
 */
package com.quarador.sznc.ui.coupon_code.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Detail of one order, with its items and, for voucher orders, its codes. Amounts are shown as
 * sent.
 */
public class OrderDetailBean {

    private String id;
    private String orderSn;
    /**
     * Kept as a String code; this class holds no mapping from codes to meanings.
     */
    private String status;
    private String shopId;
    private String shopName;
    private String deliveryType;
    private String payType;
    /**
     * This is text. Parse it with new BigDecimal(payAmount) before doing arithmetic; that
     * constructor throws NumberFormatException on an empty or non-numeric value.
     */
    private String payAmount;
    /**
     * Same text form as payAmount. Null means the field was missing, which is not the same as
     * zero.
     */
    private String couponAmount;
    private String remark;
    private String createTime;
    private String paymentTime;
    private String autoConfirmTime;
    private String newLinkPhone;
    private String qrCodeUrl;
    private String orderImage3Url;
    private String receiverName;
    private String receiverPhone;
    private String receiverDetailAddress;
    /**
     * Either list can be null. The getters return the list itself, so changes made through it show
     * in this bean.
     */
    private List<OrderItemListBean> orderItemList;
    /**
     * Filled for voucher orders; for other orders it may be null or empty.
     */
    private List<UserCodeListBean> userCodeList;

    public String getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getStatus() {
        return status;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getAutoConfirmTime() {
        return autoConfirmTime;
    }

    public String getNewLinkPhone() {
        return newLinkPhone;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getOrderImage3Url() {
        return orderImage3Url;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public List<OrderItemListBean> getOrderItemList() {
        return orderItemList;
    }

    public List<UserCodeListBean> getUserCodeList() {
        return userCodeList;
    }

    /**
     * One item of the order. returnStatus is null until a refund is asked for, then "1" refunding,
     * "2" refunded; afterSalesFlag "1" hides the after-sales button.
     */
    public static class OrderItemListBean {

        private String id;
        private String orderId;
        private String productId;
        private String productName;
        private String productPic;
        private String productAttr;
        /**
         * Two separate text prices; nothing here works one out from the other.
         */
        private String productPrice;
        private String productRealPrice;
        /**
         * This is an int, unlike the prices, so only the price needs parsing for a line total: 2
         * times "9.90" gives 19.80 once the price is a BigDecimal.
         */
        private int productQuantity;
        private String labelDesc;
        /**
         * Because it can be null, compare with "1".equals(returnStatus), which returns false for
         * null instead of throwing.
         */
        private String returnStatus;
        /**
         * Compared as text; null or any value other than "1" leaves the after-sales button shown.
         */
        private String afterSalesFlag;
        private String concatName;
        private String effectiveStartTime;
        private String effectiveEndTime;
        private String refundExplain;
        private String subscribe;

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getProductAttr() {
            return productAttr;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductRealPrice() {
            return productRealPrice;
        }

        public int getProductQuantity() {
            return productQuantity;
        }

        public String getLabelDesc() {
            return labelDesc;
        }

        public String getReturnStatus() {
            return returnStatus;
        }

        public String getAfterSalesFlag() {
            return afterSalesFlag;
        }

        public String getConcatName() {
            return concatName;
        }

        public String getEffectiveStartTime() {
            return effectiveStartTime;
        }

        public String getEffectiveEndTime() {
            return effectiveEndTime;
        }

        public String getRefundExplain() {
            return refundExplain;
        }

        public String getSubscribe() {
            return subscribe;
        }
    }

    /**
     * One voucher code of the order. status "0" unused, "1" used, "2" refunded. selected is
     * client-side state and starts false.
     */
    public static class UserCodeListBean {

        private String id;
        private String code;
        private String status;
        /**
         * BigDecimal, unlike the order's text amounts, so code amounts add up exactly: two codes
         * of 25.00 give 50.00 with add().
         */
        private BigDecimal amount;
        /**
         * setSelected sets this flag whatever the code's status is.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getStatus() {
            return status;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
