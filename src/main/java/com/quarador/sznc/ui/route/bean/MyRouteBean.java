/*
 * Holds one route, delivered as a list of these beans to MyRouteContract's getMyRoute callback,
 * with the route's name, banner, length in days, label choices, counters and flags, plus its
 * attached labels and day entries. Every member is a plain field with a getter and setter that
 * does no validation, so a getter returns the same list reference that was set. Many fields are
 * typed Object, so their runtime type is whatever the code filling the bean stored there.
 */
package com.quarador.sznc.ui.route.bean;

import java.util.List;

public class MyRouteBean {

    /**
     * The route identifier is kept as a String, unlike the int id of the nested label bean.
     */
    private String id;
    private String routeName;
    private String bannerUrl;
    /**
     * Typed Object, so readers must check the runtime type before using the month; it stays null
     * until set.
     */
    private Object travelMonth;
    /**
     * Primitive int, so an unset day count reads as 0 rather than null.
     */
    private int dayNum;
    /**
     * selectLabel and otherLabelName match, by name and type, the String arguments of
     * RouteDetailContract's getTravelRouteDetail.
     */
    private String selectLabel;
    private String otherLabelName;
    /**
     * The read, like and enter counters and the score are all Object, so numeric use needs a cast
     * or conversion chosen by the caller.
     */
    private Object readCount;
    private Object likeCount;
    private Object enterCount;
    private Object score;
    /**
     * Primitive int that defaults to 0 when never set.
     */
    private int sort;
    /**
     * upDown and delFlag are free String values; nothing in this class restricts what they hold.
     */
    private String upDown;
    private String delFlag;
    /**
     * Both route-label fields are Object and are separate from the typed farmLabelDataVOS list
     * below.
     */
    private Object routeLabel;
    private Object routeLabelName;
    /**
     * Elements are the nested FarmLabelDataVOSBean; the list is null until set, so iterating it
     * before then throws NullPointerException.
     */
    private List<FarmLabelDataVOSBean> farmLabelDataVOS;
    /**
     * Wildcard list: elements can be read only as Object, and nothing but null can be added
     * through this reference.
     */
    private List<?> farmTravelRouteDayVOS;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public Object getTravelMonth() {
        return travelMonth;
    }

    public void setTravelMonth(Object travelMonth) {
        this.travelMonth = travelMonth;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public String getSelectLabel() {
        return selectLabel;
    }

    public void setSelectLabel(String selectLabel) {
        this.selectLabel = selectLabel;
    }

    public String getOtherLabelName() {
        return otherLabelName;
    }

    public void setOtherLabelName(String otherLabelName) {
        this.otherLabelName = otherLabelName;
    }

    public Object getReadCount() {
        return readCount;
    }

    public void setReadCount(Object readCount) {
        this.readCount = readCount;
    }

    public Object getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Object likeCount) {
        this.likeCount = likeCount;
    }

    public Object getEnterCount() {
        return enterCount;
    }

    public void setEnterCount(Object enterCount) {
        this.enterCount = enterCount;
    }

    public Object getScore() {
        return score;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUpDown() {
        return upDown;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Object getRouteLabel() {
        return routeLabel;
    }

    public void setRouteLabel(Object routeLabel) {
        this.routeLabel = routeLabel;
    }

    public Object getRouteLabelName() {
        return routeLabelName;
    }

    public void setRouteLabelName(Object routeLabelName) {
        this.routeLabelName = routeLabelName;
    }

    public List<FarmLabelDataVOSBean> getFarmLabelDataVOS() {
        return farmLabelDataVOS;
    }

    public void setFarmLabelDataVOS(List<FarmLabelDataVOSBean> farmLabelDataVOS) {
        this.farmLabelDataVOS = farmLabelDataVOS;
    }

    public List<?> getFarmTravelRouteDayVOS() {
        return farmTravelRouteDayVOS;
    }

    public void setFarmTravelRouteDayVOS(List<?> farmTravelRouteDayVOS) {
        this.farmTravelRouteDayVOS = farmTravelRouteDayVOS;
    }

    /**
     * Label attached to a route; only id and labelName are concretely typed, and every other field
     * is Object.
     */
    public static class FarmLabelDataVOSBean {

        /**
         * Primitive int, so an absent id reads as 0, which cannot be told apart from a real id of
         * 0.
         */
        private int id;
        private Object labelCode;
        private Object labelTypeId;
        private Object labelTypeCode;
        private Object labelTypeName;
        private String labelName;
        private Object moduleType;
        /**
         * iconUrl is Object rather than String, so it needs a cast or toString before it can be
         * used as a URL.
         */
        private Object iconUrl;
        private Object publicLabel;
        private Object status;
        private Object light;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(Object labelCode) {
            this.labelCode = labelCode;
        }

        public Object getLabelTypeId() {
            return labelTypeId;
        }

        public void setLabelTypeId(Object labelTypeId) {
            this.labelTypeId = labelTypeId;
        }

        public Object getLabelTypeCode() {
            return labelTypeCode;
        }

        public void setLabelTypeCode(Object labelTypeCode) {
            this.labelTypeCode = labelTypeCode;
        }

        public Object getLabelTypeName() {
            return labelTypeName;
        }

        public void setLabelTypeName(Object labelTypeName) {
            this.labelTypeName = labelTypeName;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public Object getModuleType() {
            return moduleType;
        }

        public void setModuleType(Object moduleType) {
            this.moduleType = moduleType;
        }

        public Object getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(Object iconUrl) {
            this.iconUrl = iconUrl;
        }

        public Object getPublicLabel() {
            return publicLabel;
        }

        public void setPublicLabel(Object publicLabel) {
            this.publicLabel = publicLabel;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getLight() {
            return light;
        }

        public void setLight(Object light) {
            this.light = light;
        }
    }
}
