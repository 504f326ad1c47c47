package com.quarador.sznc.ui.knock_about.bean;

/**
 * One listing category (or sub-category). slecet is client-side selection state and starts false.
 */
public class ZXFarmLdleTransTypeListBean {

    private String id;
    private String name;
    private boolean slecet;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSlecet() {
        return slecet;
    }

    public void setSlecet(boolean slecet) {
        this.slecet = slecet;
    }
}
