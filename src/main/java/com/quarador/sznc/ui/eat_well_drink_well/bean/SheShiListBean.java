/*
 * Holds one facility entry as two strings, a label and an icon, both null until set.
 */
package com.quarador.sznc.ui.eat_well_drink_well.bean;

public class SheShiListBean {

    private String farmhouseLabel;
    private String icon;

    public String getFarmhouseLabel() {
        return farmhouseLabel;
    }

    public void setFarmhouseLabel(String farmhouseLabel) {
        this.farmhouseLabel = farmhouseLabel;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
