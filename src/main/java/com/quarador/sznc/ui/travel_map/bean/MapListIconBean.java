package com.quarador.sznc.ui.travel_map.bean;

/**
 * The marker types of the travel map.
 */
public class MapListIconBean {
    /**
     * One marker type. type is a number in a string; show marks the selected type on screen.
     */
    public static class DataBean {
        private String type;
        private String name;
        private String icon;
        private boolean show;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
