/*
 * One page of stores held as records. Each record is a MultiItemEntity, so a single adapter can
 * show both store rows and a header row by item type. Store records keep the values they arrive
 * with. A header row is built by calling the setters for item type, name, label and banner.
 */
package com.quarador.sznc.ui.farm_list_more.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of stores of a travel-calendar entry.
 */
public class CalendarBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One store row (item type 1), or the header row the screen adds itself (item type 2) which
     * reuses storeName and shopLabel for title and subtitle.
     */
    public static class RecordsBean implements MultiItemEntity {

        /**
         * Defaults to 1, so records from the reply are store rows without any setter call; only a
         * built header row needs setItemType(2).
         */
        private int itemType = 1;
        private String storeId;
        private String storeName;
        private String bannerUrl;
        private String shopLabel;
        private String shopDistance;
        /**
         * Kept as BigDecimal rather than a float, and it stays null if never set.
         */
        private BigDecimal score;
        /**
         * The store's experiences, each with a name, a label and a sale price, all held as text.
         */
        private List<ExperienceListBean> experienceList;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        /**
         * storeName, bannerUrl and shopLabel are the only reply fields with setters, apart from
         * itemType.
         */
        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getShopLabel() {
            return shopLabel;
        }

        public void setShopLabel(String shopLabel) {
            this.shopLabel = shopLabel;
        }

        public String getShopDistance() {
            return shopDistance;
        }

        public BigDecimal getScore() {
            return score;
        }

        public List<ExperienceListBean> getExperienceList() {
            return experienceList;
        }

        /**
         * Returns the field as it was set, which is 1 unless setItemType changed it.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public static class ExperienceListBean {

            private String name;
            private String label;
            private String salePrice;

            public String getName() {
                return name;
            }

            public String getLabel() {
                return label;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }
    }
}
