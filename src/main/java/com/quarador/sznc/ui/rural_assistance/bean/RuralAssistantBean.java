/*
 * Holds one page of farming-assistant articles. Each record has a name, a creation time, one image
 * URL and the article content.
 */
package com.quarador.sznc.ui.rural_assistance.bean;

import java.util.List;

/**
 * One page of the farming-assistant articles.
 */
public class RuralAssistantBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String name;
        /**
         * Kept as the reply's string; nothing here parses it into a date.
         */
        private String createTime;
        private String imgUrl;
        private String content;

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getContent() {
            return content;
        }
    }
}
