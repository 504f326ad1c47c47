/*
 * Holds one page of orders as read from JSON, with each order's product lines nested inside it.
 * Fields have no setters and no initial values, so only a deserializer fills them; any field
 * missing from the reply stays null, or 0 for the int counts.
 */
package com.quarador.sznc.ui.order.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderListBean {
    /**
     * Null, not empty, when the reply has no records array; callers must check before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One order. status is "0" unpaid to "6" closed; fromType "1" marks a goods order and "3" a
     * homestay order.
     */
    public static class RecordsBean {
        private String id;
        /**
         * status and fromType are strings, so they must be compared as text such as "1", not as
         * numbers.
         */
        private String status;
        private String fromType;
        private String shopId;
        private String shopName;
        /**
         * BigDecimal keeps the amount exact; compare with compareTo, since equals also checks
         * scale and treats 1.0 and 1.00 as different.
         */
        private BigDecimal payAmount;
        private String createTime;
        /**
         * Two int counts: a missing value reads as 0, so 0 of 0 cannot be told apart from absent
         * data.
         */
        private int userCodeCount;
        private int userCodeTotal;
        private String refundStatus;
        private String afterSalesFlag;
        private String deliveryType;
        /**
         * May be null like records; each entry is one product line of this order.
         */
        private List<OrderItemListBean> orderItemList;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getFromType() {
            return fromType;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public BigDecimal getPayAmount() {
            return payAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getUserCodeCount() {
            return userCodeCount;
        }

        public int getUserCodeTotal() {
            return userCodeTotal;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getAfterSalesFlag() {
            return afterSalesFlag;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        /**
         * One product line of an order.
         */
        public static class OrderItemListBean {
            private String productPic;
            private String productName;
            private String labelDesc;
            /**
             * Unit price as an exact decimal; multiplying by productQuantity, for example 12.50
             * times 3, gives 37.50 with no rounding.
             */
            private BigDecimal productPrice;
            private int productQuantity;
            private String productAttr;
            /**
             * Both ends of the validity window are kept as the reply's strings, not parsed dates.
             */
            private String effectiveStartTime;
            private String effectiveEndTime;
            private String refundExplain;
            private String subscribe;

            public String getProductPic() {
                return productPic;
            }

            public String getProductName() {
                return productName;
            }

            public String getLabelDesc() {
                return labelDesc;
            }

            public BigDecimal getProductPrice() {
                return productPrice;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            public String getProductAttr() {
                return productAttr;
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
    }
}
