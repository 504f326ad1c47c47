/*
 * One page of eating places as nested records: each shop record carries its own list of packages,
 * so one reply is enough to show a shop and its offers. Only the records are kept, with no page
 * number or total.
 */
package com.quarador.sznc.ui.eat_well_drink_well.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of eating places.
 */
public class EatWellDrinkWellListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One shop with its packages. score is out of 5; shopLabel is comma-separated.
     */
    public static class RecordsBean {

        private String id;
        private String mainBodyName;
        private String bannerUrl;
        /**
         * BigDecimal keeps the value exact; dividing by the maximum of 5 gives the filled share,
         * for example 4.5 / 5 = 0.9.
         */
        private BigDecimal score;
        private String shopDistance;
        /**
         * Several labels in one String; split(",") separates them, so "a,b" gives two labels.
         */
        private String shopLabel;
        /**
         * May be null; returned as is, not copied.
         */
        private List<GoodsListBean> goodsList;

        public String getId() {
            return id;
        }

        public String getMainBodyName() {
            return mainBodyName;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public BigDecimal getScore() {
            return score;
        }

        public String getShopDistance() {
            return shopDistance;
        }

        public String getShopLabel() {
            return shopLabel;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * One package of the shop. canBuy "1" shows its price.
         */
        public static class GoodsListBean {

            private String id;
            private String name;
            private String label;
            /**
             * Compare with "1".equals(canBuy); null or any other value leaves the price hidden.
             */
            private String canBuy;
            private String salePrice;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLabel() {
                return label;
            }

            public String getCanBuy() {
                return canBuy;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }
    }
}
