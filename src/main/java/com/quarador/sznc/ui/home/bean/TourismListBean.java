package com.quarador.sznc.ui.home.bean;

import java.util.List;

/**
 * One board of the home page with the first stores it lists. code goes to the board's list screen.
 */
public class TourismListBean {

    private String code;
    private String title;
    private String homeTitle;
    private String image2;
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getHomeTitle() {
        return homeTitle;
    }

    public String getImage2() {
        return image2;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One store of a board. id opens the store screen.
     */
    public static class ListBean {

        private String id;
        private String mainBodyName;

        public String getId() {
            return id;
        }

        public String getMainBodyName() {
            return mainBodyName;
        }
    }
}
