package com.quarador.sznc.ui.knock_about.bean;

/**
 * The user's card of the second-hand market: name, avatar, phone and number of listings.
 */
public class XZMyLdleTransInfoBean {

    private String userName;
    private String avatar;
    private String phone;
    private int count;

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public int getCount() {
        return count;
    }
}
