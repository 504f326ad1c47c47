package com.quarador.sznc.ui.home.bean;

import com.geek.banner.loader.BannerEntry;

/**
 * One picture handed to the banner view. The banner's image loader reads getBannerPath() and draws
 * it; the title is kept with it but no screen shows it.
 */
public class BannerItem implements BannerEntry {

    private String path;
    private String title;

    public BannerItem(String path, String title) {
        this.path = path;
        this.title = title;
    }

    @Override
    public String getBannerPath() {
        return path;
    }
}
