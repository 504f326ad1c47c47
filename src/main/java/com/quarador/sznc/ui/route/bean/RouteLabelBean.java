/*
 * Carries the filter options for the route list, delivered to RouteListContract's
 * getSearchLabelSuccess: an amount range, day-count choices, and label types that reuse
 * EWDWLabelBean's LabelTypesBean.
 */
package com.quarador.sznc.ui.route.bean;

import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;

import java.util.List;

public class RouteLabelBean {

    /**
     * Both amount bounds are primitive ints, so an unset range reads as 0 to 0, and nothing here
     * checks that min does not exceed max.
     */
    private int minAmount;

    private int maxAmount;

    private List<DayNumListBean> dayNumList;

    private List<EWDWLabelBean.LabelTypesBean> labelTypes;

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

    public List<DayNumListBean> getDayNumList() {
        return dayNumList;
    }

    public void setDayNumList(List<DayNumListBean> dayNumList) {
        this.dayNumList = dayNumList;
    }

    private List<?> configLabels;

    public List<EWDWLabelBean.LabelTypesBean> getLabelTypes() {
        return labelTypes;
    }

    public void setLabelTypes(List<EWDWLabelBean.LabelTypesBean> labelTypes) {
        this.labelTypes = labelTypes;
    }

    /**
     * One day-count option; selseted records whether it is picked and starts false for every new
     * instance.
     */
    public static class DayNumListBean {

        private boolean selseted = false;
        /**
         * Numeric day count, paired with its display text in dayNumName.
         */
        private int dayNum;
        private String dayNumName;

        public boolean isSelseted() {
            return selseted;
        }

        public void setSelseted(boolean selseted) {
            this.selseted = selseted;
        }

        public int getDayNum() {
            return dayNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public String getDayNumName() {
            return dayNumName;
        }

        public void setDayNumName(String dayNumName) {
            this.dayNumName = dayNumName;
        }
    }
}
