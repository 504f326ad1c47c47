/*
 * Describes one flash-sale product: name, banner, sale price, stock left, units sold and the
 * sale's start and end times.
 */
package com.quarador.sznc.ui.shop.bean;

import java.math.BigDecimal;

/**
 * One flash-sale product with its stock, sales and sale period.
 */
public class SpikeListBean {
    private String id;
    private String productName;
    private String bannerUrl;
    private BigDecimal spikePrice;
    /**
     * Both are ints, so a missing value reads as 0.
     */
    private int inventory;
    private int totalSale;
    /**
     * Kept as the reply's strings; a caller parses them before comparing with the clock.
     */
    private String beginTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public BigDecimal getSpikePrice() {
        return spikePrice;
    }

    public int getInventory() {
        return inventory;
    }

    public int getTotalSale() {
        return totalSale;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
