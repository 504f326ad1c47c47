/*
 * A mutable request body that is filled through setters before it is sent. imgUrl has a setter but
 * no getter, so the class only ever writes it.
 */
package com.quarador.sznc.ui.feedback.bean;

/**
 * The body of a feedback submission.
 */
public class FeedBackRequestBean {

    private String content;
    private String mobile;
    private String email;
    private String imgUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Write-only: no getter reads imgUrl back.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
