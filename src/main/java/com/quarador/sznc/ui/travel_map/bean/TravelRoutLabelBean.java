/*
 * Holds the two filter lists of the travel map: distance options, and groups of labels in which
 * each group holds its own list of labels. The values are read-only through getters, but selseted
 * on both a distance and a label has a setter, so a screen can mark its choices on the same
 * objects it shows.
 */
package com.quarador.sznc.ui.travel_map.bean;

import java.util.List;

/**
 * The route filters of the travel map: distances and labels. selseted is the screen's own mark.
 */
public class TravelRoutLabelBean {
    private List<TravelMapDistanceListBean> travelMapDistanceList;
    private List<TravelMapLabelListBean> travelMapLabelList;

    public List<TravelMapDistanceListBean> getTravelMapDistanceList() {
        return travelMapDistanceList;
    }

    public List<TravelMapLabelListBean> getTravelMapLabelList() {
        return travelMapLabelList;
    }

    public static class TravelMapDistanceListBean {
        private String name;
        /**
         * maxDistance is text, not a number, so any comparison needs parsing first.
         */
        private String maxDistance;
        /**
         * The only field of this class with a setter; setting it touches this option alone, so
         * clearing the other options' marks is up to the caller.
         */
        private boolean selseted;

        public String getName() {
            return name;
        }

        public String getMaxDistance() {
            return maxDistance;
        }

        public boolean isSelseted() {
            return selseted;
        }

        public void setSelseted(boolean selseted) {
            this.selseted = selseted;
        }
    }

    public static class TravelMapLabelListBean {
        private List<FarmLabelDataVOListBean> farmLabelDataVOList;

        public List<FarmLabelDataVOListBean> getFarmLabelDataVOList() {
            return farmLabelDataVOList;
        }

        public static class FarmLabelDataVOListBean {
            private String id;
            private String labelName;
            private boolean selseted;

            public String getId() {
                return id;
            }

            public String getLabelName() {
                return labelName;
            }

            public boolean isSelseted() {
                return selseted;
            }

            public void setSelseted(boolean selseted) {
                this.selseted = selseted;
            }
        }
    }
}
