package com.quarador.sznc.ui.home.bean;

/**
 * One entry of the home shortcut grid (name and icon). A tap hands linkType, linkContent, goodsType
 * and linkName to JumpActivityUtils unchanged.
 */
public class JgqBean {

    private String name;
    private String image3;
    private String linkType;
    private String linkContent;
    private String goodsType;
    private String linkName;

    public String getName() {
        return name;
    }

    public String getImage3() {
        return image3;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getLinkName() {
        return linkName;
    }
}
