package com.quarador.sznc.ui.my.bean;

/**
 * The newest app version: its number, what changed and where to download it.
 */
public class VersionBean {
    private String currVersion;
    private String downloadUrl;
    private String description;

    public String getCurrVersion() {
        return currVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }
}
