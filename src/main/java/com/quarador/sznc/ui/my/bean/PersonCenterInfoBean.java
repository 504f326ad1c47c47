package com.quarador.sznc.ui.my.bean;

import java.util.List;

/**
 * The personal-centre summary: one order count per order status plus the route and coupon counts.
 */
public class PersonCenterInfoBean {
    private List<OrderCountBean> orderCount;
    private String latestActiveTime;
    private int routeCount;
    private int couponCount;

    public List<OrderCountBean> getOrderCount() {
        return orderCount;
    }

    public String getLatestActiveTime() {
        return latestActiveTime;
    }

    public int getRouteCount() {
        return routeCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    /**
     * The number of the user's orders in one status ("0" unpaid, "1" unused, "2" unshipped, "3"
     * unreceived, "5" after-sales).
     */
    public static class OrderCountBean {
        private String status;
        private int orderCount;

        public String getStatus() {
            return status;
        }

        public int getOrderCount() {
            return orderCount;
        }
    }
}
