/*
 * A read-only holder for one farming experience's detail. It carries the banner fields, text for
 * refunds and rich content, two date bounds, two time bounds, whether it can be bought, and two
 * prices. Every field is a string and none is parsed or checked here.
 */
package com.quarador.sznc.ui.farming_experience.bean;

/**
 * Detail of one farming experience. bannerType "0" image, "1" live monitor, "2" video; type "0"
 * orders as fromType "4", others as "5".
 */
public class FarmingExperienceDetailBean {

    private String id;
    /**
     * Kept as text, so readers compare it with "0" rather than with a number.
     */
    private String type;
    private String bannerType;
    private String img;
    private String videoUrl;
    private String monitorCode;
    private String refundExplain;
    private String subscribe;
    /**
     * Raw rich text, stored exactly as it arrives.
     */
    private String richText;
    /**
     * startDate and endDate form one pair of text bounds, and openTime and closeTime form another.
     */
    private String startDate;
    private String endDate;
    private String availableRulesName;
    private String businessCycleName;
    private String openTime;
    private String closeTime;
    /**
     * canBuy is text here, as it is in the list beans.
     */
    private String canBuy;
    private String salePrice;
    /**
     * Two prices are held side by side: salePrice and vipPrice.
     */
    private String vipPrice;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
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

    public String getRefundExplain() {
        return refundExplain;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public String getRichText() {
        return richText;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getAvailableRulesName() {
        return availableRulesName;
    }

    public String getBusinessCycleName() {
        return businessCycleName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getCanBuy() {
        return canBuy;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }
}
