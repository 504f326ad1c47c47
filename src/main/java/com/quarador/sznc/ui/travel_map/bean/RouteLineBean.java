/*
 * Read-only holder for one route point: every field is a string reached only through a getter,
 * with no setters.
 */
package com.quarador.sznc.ui.travel_map.bean;

/**
 * The points of the travel routes.
 */
public class RouteLineBean {
    /**
     * One point of a route.
     */
    public static class DataBean {
        private String name;
        /**
         * Coordinates are strings, so callers parse them before making a map position.
         */
        private String latitude;
        private String longitude;
        private String showIcon;

        public String getName() {
            return name;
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
}
