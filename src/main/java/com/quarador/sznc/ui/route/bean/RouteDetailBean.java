package com.quarador.sznc.ui.route.bean;

import java.util.List;

/**
 * One route with its day plans, the avatars of users who liked it and its labels.
 */
public class RouteDetailBean {
    private String bannerUrl;
    private String routeName;
    private int likeCount;
    private String otherLabelName;
    /**
     * 1 when the user has collected the route.
     */
    private int collectFlag;
    private List<FarmTravelRouteDayVOSBean> farmTravelRouteDayVOS;
    private List<UserHeadImgListBean> userHeadImgList;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getRouteName() {
        return routeName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getOtherLabelName() {
        return otherLabelName;
    }

    public int getCollectFlag() {
        return collectFlag;
    }

    public List<FarmTravelRouteDayVOSBean> getFarmTravelRouteDayVOS() {
        return farmTravelRouteDayVOS;
    }

    public List<UserHeadImgListBean> getUserHeadImgList() {
        return userHeadImgList;
    }

    /**
     * The plan of one day of the route; content is rich text.
     */
    public static class FarmTravelRouteDayVOSBean {
        private int dayNum;
        private String title;
        private String content;

        public int getDayNum() {
            return dayNum;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    public static class UserHeadImgListBean {
        private String headImg;

        public String getHeadImg() {
            return headImg;
        }
    }
}
