package com.quarador.sznc.ui.base.bean;

/**
 * What a share sends: the web page link with its title, text and picture, and the picture share
 * info.
 */
public class ShareInfoBean {

    private String shareUrl;
    private String title;
    private String content;
    private String imgUrl;
    private ShareImgInfoBean shareImgInfo;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public ShareImgInfoBean getShareImgInfo() {
        return shareImgInfo;
    }

    /**
     * The picture share: its title, text and picture.
     */
    public static class ShareImgInfoBean {

        private String title;
        private String content;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
