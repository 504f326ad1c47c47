/*
 * Holds one page of the country impression reply, whose records feed a multi-type list in which
 * each record's item type picks the row layout.
 */
package com.quarador.sznc.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of country impressions.
 */
public class FarmCountryImpressBean {

    /**
     * Stays null if the reply carries no records key, since nothing here fills it.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One impression card (item type 1), or the header image row the list screen adds itself (item
     * type 2).
     */
    public static class RecordsBean implements MultiItemEntity {

        /**
         * Defaults to 1 so every record parsed from the reply is a card; only setItemType changes
         * it, for example to 2 for the header row.
         */
        private int itemType = 1;
        private String id;
        private String name;
        private String image3;
        private int likeNum;
        private String showImg;
        private String address;
        private List<FarmLabelDataVOSBean> farmLabelDataVOS;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage3() {
            return image3;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public String getShowImg() {
            return showImg;
        }

        public void setShowImg(String showImg) {
            this.showImg = showImg;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<FarmLabelDataVOSBean> getFarmLabelDataVOS() {
            return farmLabelDataVOS;
        }

        /**
         * The multi-type adapter of the BaseQuickAdapter library reads this to choose the row
         * layout for each position.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * One label of an impression card; only its name is read.
         */
        public static class FarmLabelDataVOSBean {

            private String labelName;

            public String getLabelName() {
                return labelName;
            }
        }
    }
}
