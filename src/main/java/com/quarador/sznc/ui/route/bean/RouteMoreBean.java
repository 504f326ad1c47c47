/*
 * Holds one page of recommended routes. Each record has the id, name and banner of a route with
 * its read and like counts.
 */
package com.quarador.sznc.ui.route.bean;

import java.util.List;

/**
 * One page of routes recommended after a route.
 */
public class RouteMoreBean {
    /**
     * Null when the reply has no records, so callers check it before looping.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String routeName;
        private String bannerUrl;
        /**
         * Both counts are primitive ints, so a missing value reads as 0, never null.
         */
        private int readCount;
        private int likeCount;

        public String getId() {
            return id;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public int getReadCount() {
            return readCount;
        }

        public int getLikeCount() {
            return likeCount;
        }
    }
}
