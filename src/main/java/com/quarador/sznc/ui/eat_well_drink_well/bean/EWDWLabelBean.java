/*
 * Holds label filter data: two integer amounts and a list of label types, each type carrying its
 * own list of labels. The outer list starts as an empty ArrayList, but the nested farmLabelDataVOS
 * has no default and can be null. Each label carries a client-side selected flag, which
 * EWDWLabeAdapter toggles and EWDWLabeItemAdapter reads for colors, so these objects hold the
 * user's choice. Many fields are typed Object, so callers must cast what those getters return.
 */
package com.quarador.sznc.ui.eat_well_drink_well.bean;

import java.util.ArrayList;
import java.util.List;

public class EWDWLabelBean {
    /**
     * Both amounts are 0 until set. Nothing here checks that minAmount is not greater than
     * maxAmount.
     */
    private int minAmount;
    private int maxAmount;
    /**
     * The list starts empty, so a caller that iterates before data arrives sees zero types.
     * Passing null to setLabelTypes removes that guarantee.
     */
    private List<LabelTypesBean> labelTypes=new ArrayList<>();

    public int getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public List<LabelTypesBean> getLabelTypes() {
        return labelTypes;
    }

    public void setLabelTypes(List<LabelTypesBean> labelTypes) {
        this.labelTypes = labelTypes;
    }

    /**
     * One group row in EWDWLabeAdapter: labelTypeName is its header and farmLabelDataVOS supplies
     * its labels.
     */
    public static class LabelTypesBean {

        private String id;
        private String labelTypeCode;
        private String labelTypeName;
        private Object iconState;
        /**
         * This list has no default. EWDWLabeAdapter passes it straight to EWDWLabeItemAdapter, so
         * an unset value reaches that adapter as null.
         */
        private List<FarmLabelDataVOSBean> farmLabelDataVOS;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabelTypeCode() {
            return labelTypeCode;
        }

        public void setLabelTypeCode(String labelTypeCode) {
            this.labelTypeCode = labelTypeCode;
        }

        public String getLabelTypeName() {
            return labelTypeName;
        }

        public void setLabelTypeName(String labelTypeName) {
            this.labelTypeName = labelTypeName;
        }

        public Object getIconState() {
            return iconState;
        }

        public void setIconState(Object iconState) {
            this.iconState = iconState;
        }

        public List<FarmLabelDataVOSBean> getFarmLabelDataVOS() {
            return farmLabelDataVOS;
        }

        public void setFarmLabelDataVOS(List<FarmLabelDataVOSBean> farmLabelDataVOS) {
            this.farmLabelDataVOS = farmLabelDataVOS;
        }

        /**
         * One selectable label. labelName is the tag text and selseted drives its colors.
         */
        public static class FarmLabelDataVOSBean {
            /**
             * The flag starts false in every new object and only the client changes it. Replacing
             * the data with fresh objects therefore clears every selection.
             */
            private boolean selseted=false;

            public boolean isSelseted() {
                return selseted;
            }

            public void setSelseted(boolean selseted) {
                this.selseted = selseted;
            }

            private String id;
            /**
             * These Object-typed fields are not read by the adapters here and must be cast before
             * use.
             */
            private Object labelCode;
            private Object labelTypeId;
            private Object labelTypeCode;
            private Object labelTypeName;
            private String labelName;
            private Object moduleType;
            private Object iconUrl;
            private Object publicLabel;
            /**
             * status is held as a String and is not read by the adapters here.
             */
            private String status;
            private Object light;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getLabelCode() {
                return labelCode;
            }

            public void setLabelCode(Object labelCode) {
                this.labelCode = labelCode;
            }

            public Object getLabelTypeId() {
                return labelTypeId;
            }

            public void setLabelTypeId(Object labelTypeId) {
                this.labelTypeId = labelTypeId;
            }

            public Object getLabelTypeCode() {
                return labelTypeCode;
            }

            public void setLabelTypeCode(Object labelTypeCode) {
                this.labelTypeCode = labelTypeCode;
            }

            public Object getLabelTypeName() {
                return labelTypeName;
            }

            public void setLabelTypeName(Object labelTypeName) {
                this.labelTypeName = labelTypeName;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public Object getModuleType() {
                return moduleType;
            }

            public void setModuleType(Object moduleType) {
                this.moduleType = moduleType;
            }

            public Object getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(Object iconUrl) {
                this.iconUrl = iconUrl;
            }

            public Object getPublicLabel() {
                return publicLabel;
            }

            public void setPublicLabel(Object publicLabel) {
                this.publicLabel = publicLabel;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public Object getLight() {
                return light;
            }

            public void setLight(Object light) {
                this.light = light;
            }
        }
    }
}
