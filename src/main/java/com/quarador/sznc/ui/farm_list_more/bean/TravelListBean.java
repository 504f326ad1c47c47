package com.quarador.sznc.ui.farm_list_more.bean;

/**
 * Header of a travel list: its title, subtitle and picture.
 */
public class TravelListBean {

    private String title;
    private String contentTitle;
    private String detailImage3;

    public String getTitle() {
        return title;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getDetailImage3() {
        return detailImage3;
    }
}
