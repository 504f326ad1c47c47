/*
 * Holds the rooms offered for one stay, with the weekday names of check-in and check-out and an
 * int for the nights. Each room has its area range, bed type, price, stock and a buy flag.
 */
package com.quarador.sznc.ui.store.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The homestay's rooms for a stay: the weekdays of check-in and check-out, the nights and the rooms.
 */
public class HotelBean {
    /**
     * Weekday names as strings, not dates.
     */
    private String weekStart;
    private String weekEnd;
    /**
     * The number of nights; an int, so 0 when missing.
     */
    private int size;
    private List<ListBean> list;

    public String getWeekStart() {
        return weekStart;
    }

    public String getWeekEnd() {
        return weekEnd;
    }

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One room type. bedType "0" is a double bed, "1" twin beds.
     */
    public static class ListBean {
        private String id;
        private String img;
        private String name;
        /**
         * Both ends of the area range are strings, so a caller parses them to compare.
         */
        private String minArea;
        private String maxArea;
        private String bedType;
        /**
         * A string flag, not a boolean.
         */
        private String canBuy;
        private BigDecimal salePrice;
        /**
         * Rooms left; an int that reads 0 when missing.
         */
        private int stockNum;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getMinArea() {
            return minArea;
        }

        public String getMaxArea() {
            return maxArea;
        }

        public String getBedType() {
            return bedType;
        }

        public String getCanBuy() {
            return canBuy;
        }

        public BigDecimal getSalePrice() {
            return salePrice;
        }

        public int getStockNum() {
            return stockNum;
        }
    }
}
