package com.quarador.sznc.ui.travel_map.bean;

/**
 * One category group of the digital-farm map. show marks the selected group on screen.
 */
public class FarmListBean {
    private String code;
    private String name;
    private String icon;
    private boolean show;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
