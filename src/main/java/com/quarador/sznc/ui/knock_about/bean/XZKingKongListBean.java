package com.quarador.sznc.ui.knock_about.bean;

/**
 * One shortcut of the second-hand market. id is the category the search screen opens with.
 */
public class XZKingKongListBean {

    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
