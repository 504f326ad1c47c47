package com.quarador.sznc.ui.shop.bean;

/**
 * One goods category of the mall's tabs.
 */
public class ShopSortBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
