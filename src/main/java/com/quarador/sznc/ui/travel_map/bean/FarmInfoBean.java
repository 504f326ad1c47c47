/*
 * Holds a base's details for display as read-only values: a name, a distance string, a BigDecimal
 * score, an image URL and a list of goods. The goods reuse the type nested in MarkerIconLatlng.
 */
package com.quarador.sznc.ui.travel_map.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A base's details for the digital-farm map.
 */
public class FarmInfoBean {
    private String name;
    private String distance;
    private BigDecimal score;
    private String imgUrl;
    private List<MarkerIconLatlng.GoodsListBean> farmGoodsVO;

    public String getName() {
        return name;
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

    public List<MarkerIconLatlng.GoodsListBean> getFarmGoodsVO() {
        return farmGoodsVO;
    }
}
