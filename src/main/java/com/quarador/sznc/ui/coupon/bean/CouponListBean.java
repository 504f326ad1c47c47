/*
 * Holds one page of receivable coupons as a list of records. The class keeps no page number or
 * total.
 */
package com.quarador.sznc.ui.coupon.bean;

import java.util.List;

/**
 * One page of coupons that can be received.
 */
public class CouponListBean {

    /**
     * Returned without copying, and null when the reply had no records, so code that iterates
     * needs a null check.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * receiveStatus "0" means not yet received.
     */
    public static class RecordsBean {

        /**
         * Unlike ChooseCouponListBean, there is no received-coupon id here; a row is told apart
         * only by couponRuleId.
         */
        private String couponRuleId;
        private String couponName;
        private String discountType;
        /**
         * Amounts are text and must be parsed before they are compared: as Strings, "100" sorts
         * before "20".
         */
        private String payAmount;
        private String couponAmount;
        private String expireType;
        private String useStartTime;
        private String useEndTime;
        private String receiveStatus;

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
}
