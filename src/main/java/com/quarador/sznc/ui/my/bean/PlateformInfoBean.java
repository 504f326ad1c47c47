package com.quarador.sznc.ui.my.bean;

/**
 * The platform's contact and copyright details shown on the about and my screens.
 */
public class PlateformInfoBean {
    private String mobile;
    private String appName;
    private String versionNo;
    private String copyrightChn;
    private String copyrightEng;

    public String getMobile() {
        return mobile;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public String getCopyrightChn() {
        return copyrightChn;
    }

    public String getCopyrightEng() {
        return copyrightEng;
    }
}
