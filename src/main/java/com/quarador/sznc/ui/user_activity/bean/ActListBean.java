/*
 * Holds one page of activity records; each record gives a name, an image URL and a user count, all
 * read-only through getters.
 */
package com.quarador.sznc.ui.user_activity.bean;

import java.util.List;

/**
 * One page of activities.
 */
public class ActListBean {
    private List<ActBean> records;

    public List<ActBean> getRecords() {
        return records;
    }

    public static class ActBean {
        private String name;
        private String imgUrl;
        /**
         * An int, so it is 0 unless something sets it and is never null.
         */
        private int userCount;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getUserCount() {
            return userCount;
        }
    }
}
