/*
 * Holds one activity category: an int id, a name and an icon string, read through getters only.
 */
package com.quarador.sznc.ui.user_activity.bean;

/**
 * One activity category.
 */
public class UHJgqBean {
    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
