/*
 * Holds the after-sales detail read from JSON in three parts: the order with its product lines,
 * the refund currently in progress, and a list of rounds each pairing an application with its
 * handling. There are no setters, so nothing changes after parsing. Absent objects and lists stay
 * null and absent ints read 0, so every level needs a null check before use.
 */
package com.quarador.sznc.ui.order_apply.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The after-sales record of one order item: the order, the current refund and its history.
 */
public class ApplyOrderDetailBean {
    /**
     * Any of the three may be null if the reply leaves it out; refundInfoList in particular is
     * null, not empty, in that case.
     */
    private OrderInfoBean orderInfo;
    private RefundInfoBean refundInfo;
    private List<RefundInfoListBean> refundInfoList;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public RefundInfoBean getRefundInfo() {
        return refundInfo;
    }

    public List<RefundInfoListBean> getRefundInfoList() {
        return refundInfoList;
    }

    /**
     * The order the item belongs to, with its receiver and payment details.
     */
    public static class OrderInfoBean {
        private String id;
        private String orderSn;
        private String shopId;
        private String shopName;
        private String newLinkPhone;
        private String receiverName;
        private String receiverPhone;
        private String receiverDetailAddress;
        private String remark;
        private String createTime;
        /**
         * Times stay in whatever string form the server sent; nothing here parses them.
         */
        private String paymentTime;
        /**
         * payType is a code string, not an enum, so unknown values pass through unchanged.
         */
        private String payType;
        private List<OrderItemListBean> orderItemList;

        public String getId() {
            return id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getNewLinkPhone() {
            return newLinkPhone;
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

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public String getPayType() {
            return payType;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        /**
         * One product line of the order.
         */
        public static class OrderItemListBean {
            private String productPic;
            private String labelDesc;
            private String productName;
            private String productAttr;
            /**
             * Two separate prices per line, both exact decimals that may be null if absent;
             * compare them with compareTo, because 25.0 and 25.00 are unequal under equals.
             */
            private BigDecimal productPrice;
            private BigDecimal productRealPrice;
            private int productQuantity;

            public String getProductPic() {
                return productPic;
            }

            public String getLabelDesc() {
                return labelDesc;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductAttr() {
                return productAttr;
            }

            public BigDecimal getProductPrice() {
                return productPrice;
            }

            public BigDecimal getProductRealPrice() {
                return productRealPrice;
            }

            public int getProductQuantity() {
                return productQuantity;
            }
        }
    }

    /**
     * The refund in progress; status "2" means refunded.
     */
    public static class RefundInfoBean {
        private String id;
        /**
         * status is a string, so the class comment's "2" must be matched as text;
         * "2".equals(status) also copes with a null status.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * One round of the after-sales history: what the user asked and how it was handled.
     */
    public static class RefundInfoListBean {
        /**
         * Either half may be null when the reply omits it, so a round can carry one half without
         * the other.
         */
        private RefundApplyVOBean refundApplyVO;
        private RefundHandleVOBean refundHandleVO;

        public RefundApplyVOBean getRefundApplyVO() {
            return refundApplyVO;
        }

        public RefundHandleVOBean getRefundHandleVO() {
            return refundHandleVO;
        }

        /**
         * The user's application.
         */
        public static class RefundApplyVOBean {
            /**
             * refundOrderSn appears in both the application and the handling; each round already
             * holds the two together, so no lookup by it is needed to pair them.
             */
            private String refundOrderSn;
            private String receiveStatus;
            private String reason;
            /**
             * An int, so a missing count reads as 0.
             */
            private int productCount;
            private String createTime;
            private String description;

            public String getRefundOrderSn() {
                return refundOrderSn;
            }

            public String getReceiveStatus() {
                return receiveStatus;
            }

            public String getReason() {
                return reason;
            }

            public int getProductCount() {
                return productCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }
        }

        /**
         * The shop's or the platform's answer; handleResult is "0" to "4".
         */
        public static class RefundHandleVOBean {
            /**
             * handlePlatform is a string code; its values are not checked here.
             */
            private String handlePlatform;
            private String refundOrderSn;
            /**
             * handleResult is a string code, matched as text.
             */
            private String handleResult;
            /**
             * returnCount is 0 when absent; returnAmount is an exact decimal that stays null when
             * absent, so it needs a check before arithmetic.
             */
            private int returnCount;
            private BigDecimal returnAmount;
            private String handleTime;
            /**
             * handleNote is free text and may be null.
             */
            private String handleNote;

            public String getHandlePlatform() {
                return handlePlatform;
            }

            public String getRefundOrderSn() {
                return refundOrderSn;
            }

            public String getHandleResult() {
                return handleResult;
            }

            public int getReturnCount() {
                return returnCount;
            }

            public BigDecimal getReturnAmount() {
                return returnAmount;
            }

            public String getHandleTime() {
                return handleTime;
            }

            public String getHandleNote() {
                return handleNote;
            }
        }
    }
}
