/*
 * Holds one travel-map place as read-only values: an id, a type string, a name, latitude and
 * longitude as strings, a distance string, a BigDecimal score, image and icon strings, a label and
 * a list of goods. The nested GoodsListBean gives each good a name, a BigDecimal sale price and a
 * label.
 */
package com.quarador.sznc.ui.travel_map.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One place on the travel map. Types "5", "6", "8" and "9" are places to navigate to; the others
 * are shops.
 */
public class MarkerIconLatlng {
    private String id;
    /**
     * type is a String, so checks against values like "5" need equals, and "05" is a different
     * value from "5".
     */
    private String type;
    private String name;
    private String latitude;
    private String longitude;
    private String distance;
    private BigDecimal score;
    private String imgUrl;
    private String showIcon;
    private String label;
    private List<GoodsListBean> farmGoodsVO;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDistance() {
        return distance;
    }

    public BigDecimal getScore() {
        return score;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShowIcon() {
        return showIcon;
    }

    public String getLabel() {
        return label;
    }

    public List<GoodsListBean> getFarmGoodsVO() {
        return farmGoodsVO;
    }

    /**
     * One of the shop's goods.
     */
    public static class GoodsListBean {
        private String name;
        private BigDecimal salePrice;
        private String label;

        public String getName() {
            return name;
        }

        /**
         * salePrice is null when unset. For display, setScale(2) turns 8.5 into 8.50 without
         * losing precision.
         */
        public BigDecimal getSalePrice() {
            return salePrice;
        }

        public String getLabel() {
            return label;
        }
    }
}
