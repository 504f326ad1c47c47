package com.quarador.sznc.ui.home.bean;

/**
 * One home block switch. code names the block, name is its title and status "0" shows it.
 */
public class ListPalmItemBean {

    private String code;
    private String name;
    private String status;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
