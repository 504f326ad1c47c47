package com.quarador.sznc.ui.search.bean;

/**
 * One of the user's recent searches.
 */
public class HistoryListBean {
    private String searchContent;

    public String getSearchContent() {
        return searchContent;
    }
}
