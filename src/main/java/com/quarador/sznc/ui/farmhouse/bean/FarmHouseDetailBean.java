/*
 * A read-only holder for one room type's detail, with a nested list of facilities that each carry
 * a label and an icon. Alongside bannerType it carries img, videoUrl and monitorCode. Every value
 * is text, including the price and the area bounds, and nothing is parsed here.
 */
package com.quarador.sznc.ui.farmhouse.bean;

import java.util.List;

/**
 * Detail of one room type. bannerType "0" image, "1" live monitor, "2" video; bedType "0" double
 * bed, "1" twin beds.
 */
public class FarmHouseDetailBean {

    private String id;
    private String name;
    private String bannerType;
    private String img;
    private String videoUrl;
    private String monitorCode;
    private String vipPrice;
    /**
     * The area is given as two text bounds, minArea and maxArea.
     */
    private String minArea;
    private String maxArea;
    private String bedType;
    /**
     * breakfastState and windowState are held as text, like bedType, with no meaning decoded here.
     */
    private String breakfastState;
    private String windowState;
    /**
     * The room's facilities. This stays null if it is never set.
     */
    private List<RoomLabelListBean> roomLabelList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getImg() {
        return img;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getMonitorCode() {
        return monitorCode;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getMinArea() {
        return minArea;
    }

    public String getMaxArea() {
        return maxArea;
    }

    public String getBedType() {
        return bedType;
    }

    public String getBreakfastState() {
        return breakfastState;
    }

    public String getWindowState() {
        return windowState;
    }

    public List<RoomLabelListBean> getRoomLabelList() {
        return roomLabelList;
    }

    /**
     * One facility of the room.
     */
    public static class RoomLabelListBean {

        private String farmhouseLabel;
        private String icon;

        public String getFarmhouseLabel() {
            return farmhouseLabel;
        }

        public String getIcon() {
            return icon;
        }
    }
}
