package com.quarador.sznc.ui.search.bean;

/**
 * One product type of the search screen's tabs; its id is "1" to "6".
 */
public class ProductTypeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
