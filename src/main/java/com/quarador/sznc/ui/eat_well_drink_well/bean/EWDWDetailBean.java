/*
 * Read-only detail of one food package as received: the banner source, the sale window, opening
 * hours, prices and the dish list. bannerType decides which of img, videoUrl and monitorCode the
 * banner uses. Prices, dates and flags are all text, so any numeric value must be parsed first.
 */
package com.quarador.sznc.ui.eat_well_drink_well.bean;

import java.util.List;

/**
 * Detail of one food package. bannerType "0" image, "1" live monitor, "2" video.
 */
public class EWDWDetailBean {

    private String id;
    /**
     * Compared as text; for example, "1".equals(bannerType) picks the live-monitor case, which
     * goes with monitorCode.
     */
    private String bannerType;
    private String img;
    private String videoUrl;
    private String monitorCode;
    private String refundExplain;
    private String subscribe;
    /**
     * Dishes in the package; may be null, and is returned without copying.
     */
    private List<ListBean> list;
    private String richText;
    private String startDate;
    private String endDate;
    private String availableRulesName;
    private String businessCycleName;
    private String openTime;
    private String closeTime;
    /**
     * A text flag rather than a boolean, so a check must compare Strings.
     */
    private String canBuy;
    /**
     * salePrice and vipPrice are separate text prices. Parse them before comparing: as text, "9.5"
     * sorts after "10".
     */
    private String salePrice;
    private String vipPrice;
    private String vipImg;

    public String getId() {
        return id;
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

    public List<ListBean> getList() {
        return list;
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

    public String getVipImg() {
        return vipImg;
    }

    /**
     * One dish of the package. recommendState "0" marks it recommended.
     */
    public static class ListBean {

        private String name;
        private int quantity;
        private String unitName;
        private String price;
        /**
         * Use "0".equals(recommendState), which returns false for null instead of throwing.
         */
        private String recommendState;

        public String getName() {
            return name;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getPrice() {
            return price;
        }

        public String getRecommendState() {
            return recommendState;
        }
    }
}
