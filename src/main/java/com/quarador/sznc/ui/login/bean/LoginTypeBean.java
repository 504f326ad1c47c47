package com.quarador.sznc.ui.login.bean;

/**
 * One third-party sign-in choice shown on the login screen.
 */
public class LoginTypeBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
