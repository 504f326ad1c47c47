package com.quarador.sznc.ui.store.bean;

/**
 * An id with its name; detail screens get lists of these as JSON to page through.
 */
public class NameIdBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
