/*
 * Holds one calendar content entry as a mutable data object: plain getters and setters store and
 * return each field as given, with no checks or defaults. It pairs a few text fields and a
 * background URL with untyped Object fields and a list of nested store entries. HomeContract
 * passes these beans as a List<RlNrBean> to getFarmTravelCalendarNRSuccess.
 */
package com.quarador.sznc.ui.home.bean;

import java.util.List;

public class RlNrBean {
    private String id;
    private String activeName;
    private String activityTitle;
    private String activitySubTitle;
    /**
     * Declared as Object, so whatever value is set is kept unconverted; a reader must check or
     * cast its type before use, and the same applies to the other Object fields.
     */
    private Object linkMonth;
    private Object linkMonthCode;
    private Object activityBackground;
    /**
     * Kept apart from activityBackground so that a caller has a String URL it can use directly,
     * without casting the Object field.
     */
    private String activityBackgroundUrl;
    private Object scenicLabel;
    private Object farmExperiencePick;
    private Object experienceFish;
    /**
     * Stays null until set. The setter stores the caller's list reference, so changes made to that
     * list later show through the getter.
     */
    private List<FarmTravelCalendarStoreVOSBean> farmTravelCalendarStoreVOS;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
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

    public Object getLinkMonth() {
        return linkMonth;
    }

    public void setLinkMonth(Object linkMonth) {
        this.linkMonth = linkMonth;
    }

    public Object getLinkMonthCode() {
        return linkMonthCode;
    }

    public void setLinkMonthCode(Object linkMonthCode) {
        this.linkMonthCode = linkMonthCode;
    }

    public Object getActivityBackground() {
        return activityBackground;
    }

    public void setActivityBackground(Object activityBackground) {
        this.activityBackground = activityBackground;
    }

    public String getActivityBackgroundUrl() {
        return activityBackgroundUrl;
    }

    public void setActivityBackgroundUrl(String activityBackgroundUrl) {
        this.activityBackgroundUrl = activityBackgroundUrl;
    }

    public Object getScenicLabel() {
        return scenicLabel;
    }

    public void setScenicLabel(Object scenicLabel) {
        this.scenicLabel = scenicLabel;
    }

    public Object getFarmExperiencePick() {
        return farmExperiencePick;
    }

    public void setFarmExperiencePick(Object farmExperiencePick) {
        this.farmExperiencePick = farmExperiencePick;
    }

    public Object getExperienceFish() {
        return experienceFish;
    }

    public void setExperienceFish(Object experienceFish) {
        this.experienceFish = experienceFish;
    }

    public List<FarmTravelCalendarStoreVOSBean> getFarmTravelCalendarStoreVOS() {
        return farmTravelCalendarStoreVOS;
    }

    /**
     * Accepts null or an empty list unchanged; callers iterating the result must handle both.
     */
    public void setFarmTravelCalendarStoreVOS(List<FarmTravelCalendarStoreVOSBean> farmTravelCalendarStoreVOS) {
        this.farmTravelCalendarStoreVOS = farmTravelCalendarStoreVOS;
    }

    /**
     * A static nested class, so store entries carry no reference to an enclosing RlNrBean and can
     * be built on their own.
     */
    public static class FarmTravelCalendarStoreVOSBean {
        private String storeId;
        private String storeName;
        /**
         * Spelled subTile, and its accessors use the same spelling; renaming any one of them alone
         * breaks the pairing between field and accessor.
         */
        private String subTile;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getSubTile() {
            return subTile;
        }

        public void setSubTile(String subTile) {
            this.subTile = subTile;
        }
    }
}
