package com.quarador.sznc.ui.home.bean;

/**
 * One banner of the home or shop carousel. image3 is the picture; relateType, relateContent,
 * goodsType and relateName say what a tap opens and go to JumpActivityUtils unchanged.
 */
public class BannerBean {

    private String image3;
    private String relateType;
    private String relateContent;
    private String goodsType;
    private String relateName;

    public String getImage3() {
        return image3;
    }

    public String getRelateType() {
        return relateType;
    }

    public String getRelateContent() {
        return relateContent;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getRelateName() {
        return relateName;
    }
}
