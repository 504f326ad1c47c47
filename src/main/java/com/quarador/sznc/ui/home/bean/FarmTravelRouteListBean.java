package com.quarador.sznc.ui.home.bean;

import java.util.List;

/**
 * One page of travel routes.
 */
public class FarmTravelRouteListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One route card. id opens the route detail; routeLabelName is comma-separated.
     */
    public static class RecordsBean {

        private String id;
        private String routeName;
        private String bannerUrl;
        private String routeLabelName;

        public String getId() {
            return id;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getRouteLabelName() {
            return routeLabelName;
        }
    }
}
