/*
 * Holds a page of shops, each with a few of its goods. RecordsBean implements MultiItemEntity, so
 * a multi-type BaseQuickAdapter reads getItemType to choose a row layout. Parsed shops keep type
 * 1, and setItemType lets the list screen mark its own header row as type 2.
 */
package com.quarador.sznc.ui.search.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of shops found by a search or listed as popular.
 */
public class SearchListBean {
    /**
     * Null if the reply carries no records.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One shop. Item type 1 is a shop row; the list screen adds a type 2 header row itself.
     */
    public static class RecordsBean implements MultiItemEntity {
        private String id;
        private String bannerUrl;
        private String mainBodyName;
        /**
         * BigDecimal keeps the exact rating; it is null, not zero, when absent.
         */
        private BigDecimal score;
        private String shopDistance;
        private String shopLabel;
        private String showImage;
        /**
         * Starts at 1, so every parsed shop is a shop row unless setItemType changes it.
         */
        private int itemType = 1;
        /**
         * Only a few goods of the shop, not its full catalogue.
         */
        private List<GoodsListBean> goodsList;

        public String getId() {
            return id;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getMainBodyName() {
            return mainBodyName;
        }

        /**
         * mainBodyName, shopDistance and showImage are the only reply fields with setters, so they
         * are the only ones a caller can change once the object exists.
         */
        public void setMainBodyName(String mainBodyName) {
            this.mainBodyName = mainBodyName;
        }

        public BigDecimal getScore() {
            return score;
        }

        public String getShopDistance() {
            return shopDistance;
        }

        public void setShopDistance(String shopDistance) {
            this.shopDistance = shopDistance;
        }

        public String getShopLabel() {
            return shopLabel;
        }

        public String getShowImage() {
            return showImage;
        }

        public void setShowImage(String showImage) {
            this.showImage = showImage;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Required by MultiItemEntity; it returns the value from the field initialiser or the last
         * setItemType call.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * One package or product the shop sells.
         */
        public static class GoodsListBean {
            private String id;
            private String name;
            /**
             * Kept as the reply's string flag, not a boolean.
             */
            private String canBuy;
            /**
             * BigDecimal keeps prices exact, so 0.1 plus 0.2 sums to 0.3.
             */
            private BigDecimal salePrice;
            private String label;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCanBuy() {
                return canBuy;
            }

            public BigDecimal getSalePrice() {
                return salePrice;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
