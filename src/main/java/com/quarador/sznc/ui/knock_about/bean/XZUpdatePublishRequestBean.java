/*
 * Collects an edited second-hand listing for sending. It holds the publish fields plus the listing
 * id and app name, which is the whole field set of XZDeatilBean except the view count. Values go
 * in through setters, and five can be read back: type, sub-type, description, contact phone and
 * area name.
 */
package com.quarador.sznc.ui.knock_about.bean;

/**
 * Body of an edited second-hand listing: the new listing fields plus the listing id.
 */
public class XZUpdatePublishRequestBean {

    /**
     * Names the existing listing that the other values replace; it is the only field that a
     * new-listing body lacks apart from appName.
     */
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
     * Price and the negotiable flag are strings, as in XZDeatilBean, so values read from a detail
     * can be set back here without conversion.
     */
    private String price;
    private String discussionFalg;
    /**
     * Takes images in the same single comma-separated string that the detail bean returns, so an
     * unchanged gallery can be passed straight back.
     */
    private String imgUrl;
    private String voiceUrl;
    private String contactPhone;
    private String address;
    private String latitude;
    private String longitude;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;

    public void setId(String id) {
        this.id = id;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPublishingType(String publishingType) {
        this.publishingType = publishingType;
    }

    /**
     * Unlike the publish body, the type can also be read back here.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setSubTypeDesc(String subTypeDesc) {
        this.subTypeDesc = subTypeDesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDiscussionFalg(String discussionFalg) {
        this.discussionFalg = discussionFalg;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
