package com.quarador.sznc.ui.farmhouse.bean;

/**
 * Price and stock of a room for the chosen dates. size is the number of nights.
 */
public class HotelDeatilBean {

    private String weekStart;
    private String weekEnd;
    private int size;
    private String canBuy;
    private String salePrice;
    private int stockNum;

    public String getWeekStart() {
        return weekStart;
    }

    public String getWeekEnd() {
        return weekEnd;
    }

    public int getSize() {
        return size;
    }

    public String getCanBuy() {
        return canBuy;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public int getStockNum() {
        return stockNum;
    }
}
