/*
 * Holds the full detail of one second-hand listing: category codes with display texts, price,
 * media, contact details and a location given both as coordinates and as province, city and area
 * codes with names. Every field is private and has only a getter, so values arrive only through
 * reflection-based parsing, and a screen can read them but not change them.
 */
package com.quarador.sznc.ui.knock_about.bean;

/**
 * Detail of one second-hand listing. imgUrl is comma-separated; discussionFalg "1" means price
 * negotiable.
 */
public class XZDeatilBean {

    private String id;
    private String appCode;
    private String appName;
    private String publishingType;
    private String type;
    private String typeDesc;
    private String subType;
    private String subTypeDesc;
    private String description;
    /**
     * Price is kept as the string received; nothing here parses it or checks that it is a number.
     */
    private String price;
    private String discussionFalg;
    private String imgUrl;
    private String voiceUrl;
    private String contactPhone;
    private String address;
    /**
     * Latitude and longitude are strings, so any map or distance step must parse them itself and
     * handle an empty or missing value.
     */
    private String latitude;
    private String longitude;
    /**
     * Each region level carries a code and a name side by side, the same pairs that the publish
     * and update request beans set.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;
    /**
     * The only numeric field; it stays 0 when parsing does not set it.
     */
    private int viewsNum;

    public String getId() {
        return id;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppName() {
        return appName;
    }

    public String getPublishingType() {
        return publishingType;
    }

    public String getType() {
        return type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getSubType() {
        return subType;
    }

    public String getSubTypeDesc() {
        return subTypeDesc;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscussionFalg() {
        return discussionFalg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getViewsNum() {
        return viewsNum;
    }
}
