package com.quarador.sznc.ui.home.bean;

/**
 * One month title of the travel calendar. id asks for that month's content.
 */
public class FarmTravelCalendarBean {

    private String id;
    private String monthName;
    private String activeName;
    /**
     * Client-side selection state; the reply does not carry it, so it starts false.
     */
    private boolean show;

    public String getId() {
        return id;
    }

    public String getMonthName() {
        return monthName;
    }

    public String getActiveName() {
        return activeName;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
