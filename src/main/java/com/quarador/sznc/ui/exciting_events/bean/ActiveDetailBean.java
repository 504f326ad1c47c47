/*
 * A read-only holder for one event's detail, with a nested type for each attendee's head image.
 * Nothing in it converts or checks values: the two counts are ints, and every other value stays
 * text.
 */
package com.quarador.sznc.ui.exciting_events.bean;

import java.util.List;

/**
 * Detail of one event. Times are "yyyy-MM-dd HH:mm:ss"; lat and lon are text.
 */
public class ActiveDetailBean {

    private String id;
    private String name;
    private String image3;
    private String content;
    private String address;
    private String lat;
    private String lon;
    private String beginTime;
    private String endTime;
    private String lastRegistTime;
    private String status;
    /**
     * The user count is a separate number from userHeadImgList, and nothing here ties the two
     * together.
     */
    private int userCount;
    private int scanNum;
    /**
     * Stays null if it is never set, so readers must allow for that.
     */
    private List<UserHeadImgListBean> userHeadImgList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage3() {
        return image3;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLastRegistTime() {
        return lastRegistTime;
    }

    public String getStatus() {
        return status;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getScanNum() {
        return scanNum;
    }

    public List<UserHeadImgListBean> getUserHeadImgList() {
        return userHeadImgList;
    }

    /**
     * Holds one image address per entry and nothing else.
     */
    public static class UserHeadImgListBean {

        private String headImg;

        public String getHeadImg() {
            return headImg;
        }
    }
}
