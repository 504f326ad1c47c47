/*
 * Holds one farm base marker as read-only strings, including latitude and longitude. These must be
 * parsed before they can be used as numbers: Double.parseDouble turns "31.2" into 31.2 and throws
 * NumberFormatException on an empty or malformed value.
 */
package com.quarador.sznc.ui.travel_map.bean;

/**
 * One base on the digital-farm map; the coordinates are decimal strings.
 */
public class FarmMarkerBean {
    private String id;
    private String name;
    private String distance;
    private String latitude;
    private String longitude;
    private String showIcon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getShowIcon() {
        return showIcon;
    }
}
