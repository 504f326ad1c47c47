package com.quarador.sznc.ui.shop.bean;

/**
 * The purchase notice shown under a product; content is rich text.
 */
public class BuyNoticeBean {
    private String content;

    public String getContent() {
        return content;
    }
}
