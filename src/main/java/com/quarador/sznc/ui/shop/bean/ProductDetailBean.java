/*
 * Describes one product as the detail screen shows it: its shop, banner media, coupons, freight,
 * price, rating and rich-text content, with a SKU list. bannerType decides whether the banner
 * field, the camera code or the video URL is the one used. Only ListBean holds state the screen
 * changes, through its select flag; the other fields have only getters.
 */
package com.quarador.sznc.ui.shop.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A product with its SKUs. For a flash sale beginTime and endTime bound the sale.
 */
public class ProductDetailBean {
    private String id;
    private String nativeProductName;
    private String linkShopId;
    private String linkShop;
    private String mainBodyBannerUrl;
    /**
     * "0" picture, "1" live camera, "2" video.
     */
    private String bannerType;
    private String bannerUrl;
    private String videoUrl;
    /**
     * Camera code read together with bannerType "1".
     */
    private String monitorCode;
    private String vipImg;
    private String newLinkPhone;
    /**
     * "0" none, "1" shop coupons, "2" platform coupons, "3" both.
     */
    private String couponType;
    /**
     * "0" free shipping over freight, "1" a flat freight.
     */
    private String freightType;
    /**
     * Read by freightType: with "0" and 99 here, an order of 120 ships free; with "1" and 8 here,
     * 8 is charged.
     */
    private BigDecimal freight;
    private BigDecimal salePrice;
    private BigDecimal score;
    /**
     * A string flag from the reply, not a boolean.
     */
    private String canBuy;
    private String content;
    /**
     * Both are kept as the reply's strings; nothing here parses them, and they may be null when
     * the product is not on a flash sale.
     */
    private String beginTime;
    private String endTime;
    /**
     * The SKUs to choose from; null when the reply has none.
     */
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public String getNativeProductName() {
        return nativeProductName;
    }

    public String getLinkShopId() {
        return linkShopId;
    }

    public String getLinkShop() {
        return linkShop;
    }

    public String getMainBodyBannerUrl() {
        return mainBodyBannerUrl;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getMonitorCode() {
        return monitorCode;
    }

    public String getVipImg() {
        return vipImg;
    }

    public String getNewLinkPhone() {
        return newLinkPhone;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getFreightType() {
        return freightType;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public BigDecimal getScore() {
        return score;
    }

    public String getCanBuy() {
        return canBuy;
    }

    public String getContent() {
        return content;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One SKU. select is the screen's own choice mark, not part of the reply.
     */
    public static class ListBean {
        private String id;
        private String standardsName;
        private BigDecimal salePrice;
        /**
         * A separate member price next to salePrice; either may be null.
         */
        private BigDecimal vipPrice;
        /**
         * Both counts are ints and read 0 when missing.
         */
        private int stockNum;
        private int saleNum;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getStandardsName() {
            return standardsName;
        }

        public BigDecimal getSalePrice() {
            return salePrice;
        }

        public BigDecimal getVipPrice() {
            return vipPrice;
        }

        public int getStockNum() {
            return stockNum;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Only the screen sets this; clearing the other SKUs' marks is up to the caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
