/*
 * Holds one other impression listed under a detail: its id, name, image3, and like and scan
 * counts, all read-only.
 */
package com.quarador.sznc.ui.Impression.Bean;

/**
 * One other impression shown under a detail. id opens it.
 */
public class ImpressMoreBean {

    private String id;
    private String name;
    private String image3;
    private int likeNum;
    private int scanNum;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage3() {
        return image3;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getScanNum() {
        return scanNum;
    }
}
