/*
 * Holds one page of comments with paging counts. Each comment has the author's avatar and
 * nickname, text, date and a picture string.
 */
package com.quarador.sznc.ui.store.bean;

import java.util.List;

/**
 * One page of comments.
 */
public class PLBean {
    private List<RecordsBean> records;
    /**
     * Both counts are ints, so they read 0 when the reply omits them.
     */
    private int total;
    private int size;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return size;
    }

    /**
     * One comment; img is a comma-separated list of picture URLs.
     */
    public static class RecordsBean {
        private String headImg;
        private String nickname;
        private String content;
        /**
         * Kept as the reply's string; nothing here parses it.
         */
        private String createDate;
        private String img;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getImg() {
            return img;
        }
    }
}
