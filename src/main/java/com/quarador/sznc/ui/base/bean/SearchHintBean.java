package com.quarador.sznc.ui.base.bean;

/**
 * The hint text shown in a search box.
 */
public class SearchHintBean {

    private String searchContent;

    public String getSearchContent() {
        return searchContent;
    }
}
