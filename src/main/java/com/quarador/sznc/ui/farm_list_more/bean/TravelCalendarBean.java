/*
 * Holds one travel-calendar record as plain mutable fields, read and written through matching
 * getter and setter pairs. There is no validation, default or derived value, so every field stays
 * null until a setter or a deserializer fills it. TravelCalendarModel delivers it wrapped in a
 * ResponseBean, and the view side receives it through
 * TravelCalendarContract.View.getTravelCalendarSuccess.
 */
package com.quarador.sznc.ui.farm_list_more.bean;

public class TravelCalendarBean {

    /**
     * Typed as Object rather than String, so it keeps whatever value is assigned and a reader must
     * check its runtime type before using it; updateBy and labelType follow the same rule.
     */
    private Object createBy;
    /**
     * Kept as raw text and never parsed here, so whatever date format arrives is passed through
     * unchanged; updateTime works the same way.
     */
    private String createTime;
    private Object updateBy;
    private String updateTime;
    private String id;
    private String activityTitle;
    private String activitySubTitle;
    /**
     * linkMonth and linkMonthCode are two independent strings, and nothing here keeps them
     * consistent, so setting one leaves the other as it was.
     */
    private String linkMonth;
    private String linkMonthCode;
    private String activityBackground;
    private String activityBackgroundUrl;
    private String activityBackgroundImage3;
    private String bannerUrl;
    private String scenicLabel;
    private String farmExperiencePick;
    private String experienceFish;
    private String upDown;
    /**
     * Stored as a String, so comparing two records by it as text would put "10" before "9";
     * numeric ordering needs it parsed first.
     */
    private String sort;
    private Object labelType;

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivitySubTitle() {
        return activitySubTitle;
    }

    public void setActivitySubTitle(String activitySubTitle) {
        this.activitySubTitle = activitySubTitle;
    }

    public String getLinkMonth() {
        return linkMonth;
    }

    public void setLinkMonth(String linkMonth) {
        this.linkMonth = linkMonth;
    }

    public String getLinkMonthCode() {
        return linkMonthCode;
    }

    public void setLinkMonthCode(String linkMonthCode) {
        this.linkMonthCode = linkMonthCode;
    }

    public String getActivityBackground() {
        return activityBackground;
    }

    public void setActivityBackground(String activityBackground) {
        this.activityBackground = activityBackground;
    }

    public String getActivityBackgroundUrl() {
        return activityBackgroundUrl;
    }

    public void setActivityBackgroundUrl(String activityBackgroundUrl) {
        this.activityBackgroundUrl = activityBackgroundUrl;
    }

    public String getActivityBackgroundImage3() {
        return activityBackgroundImage3;
    }

    public void setActivityBackgroundImage3(String activityBackgroundImage3) {
        this.activityBackgroundImage3 = activityBackgroundImage3;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getScenicLabel() {
        return scenicLabel;
    }

    public void setScenicLabel(String scenicLabel) {
        this.scenicLabel = scenicLabel;
    }

    public String getFarmExperiencePick() {
        return farmExperiencePick;
    }

    public void setFarmExperiencePick(String farmExperiencePick) {
        this.farmExperiencePick = farmExperiencePick;
    }

    public String getExperienceFish() {
        return experienceFish;
    }

    public void setExperienceFish(String experienceFish) {
        this.experienceFish = experienceFish;
    }

    public String getUpDown() {
        return upDown;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Returns the stored reference itself, so a caller gets the very object that was set, not a
     * copy.
     */
    public Object getLabelType() {
        return labelType;
    }

    public void setLabelType(Object labelType) {
        this.labelType = labelType;
    }
}
