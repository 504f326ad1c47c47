/*
 * Holds one page of second-hand listings as a list of nested RecordsBean rows. Each row has the
 * same six read-only fields as MyXZListBean, so both kinds of row can be shown the same way.
 */
package com.quarador.sznc.ui.knock_about.bean;

import java.util.List;

/**
 * One page of second-hand listings.
 */
public class XZFarmLdleTransInfoPageBean {

    /**
     * Null until parsing fills it, so a page whose body has no records can leave it null, and
     * callers check before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One listing. imgUrl is comma-separated; discussionFalg "0" shows the price, else it is
     * negotiable.
     */
    public static class RecordsBean {

        private String id;
        private String description;
        private String imgUrl;
        private String discussionFalg;
        private String price;
        /**
         * As in the other beans, the count is an int that stays 0 when absent.
         */
        private int viewsNum;

        public String getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getDiscussionFalg() {
            return discussionFalg;
        }

        public String getPrice() {
            return price;
        }

        public int getViewsNum() {
            return viewsNum;
        }
    }
}
