/*
 * Holds one page of the user's own coupons. Like the other coupon lists, it keeps only the records
 * and leaves every value as a String.
 */
package com.quarador.sznc.ui.coupon.bean;

import java.util.List;

/**
 * One page of the user's coupons.
 */
public class MyCouponListBean {

    /**
     * Null when no records came back; the list is returned as is, not copied.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * status "0" unused, "1" used, "2" expired.
     */
    public static class RecordsBean {

        private String couponName;
        private String discountType;
        private String payAmount;
        private String couponAmount;
        private String expireType;
        private String useStartTime;
        private String useEndTime;
        /**
         * Kept as text, so a status outside the three listed codes passes through unchanged.
         */
        private String status;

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

        public String getStatus() {
            return status;
        }
    }
}
