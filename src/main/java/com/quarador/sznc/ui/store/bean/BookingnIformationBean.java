package com.quarador.sznc.ui.store.bean;

/**
 * One booking notice shown before booking a room.
 */
public class BookingnIformationBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
