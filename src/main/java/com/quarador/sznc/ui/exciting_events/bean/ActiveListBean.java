/*
 * One page of the event list, held as a list of records. In each record, enroll is the only field
 * with a setter, so the screen can compute it after loading while every other field stays as
 * received.
 */
package com.quarador.sznc.ui.exciting_events.bean;

import com.quarador.sznc.ui.Impression.Bean.ImpressDetailBean;

import java.util.List;

/**
 * One page of events.
 */
public class ActiveListBean {

    /**
     * The list screen passes this straight to addAll and reads its size, so a reply is expected to
     * contain it.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One event card. Times are "yyyy-MM-dd HH:mm:ss"; status "1" means the user signed up. enroll
     * is client-side: the list sets 1 open, 2 signed up, 3 registration closed, 4 ended.
     */
    public static class RecordsBean {

        private String id;
        private String name;
        private String image3;
        private String address;
        private String beginTime;
        private String endTime;
        private String lastRegistTime;
        private String status;
        private int userCount;
        /**
         * Stays 0 until the list sets it, and 0 is not one of the four values the list assigns.
         */
        private int enroll;
        /**
         * Reuses ImpressDetailBean's head-image type rather than the one in ActiveDetailBean.
         */
        private List<ImpressDetailBean.UserHeadImgListBean> userHeadImgList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage3() {
            return image3;
        }

        public String getAddress() {
            return address;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getLastRegistTime() {
            return lastRegistTime;
        }

        public String getStatus() {
            return status;
        }

        public int getUserCount() {
            return userCount;
        }

        public int getEnroll() {
            return enroll;
        }

        /**
         * The only setter in the class.
         */
        public void setEnroll(int enroll) {
            this.enroll = enroll;
        }

        public List<ImpressDetailBean.UserHeadImgListBean> getUserHeadImgList() {
            return userHeadImgList;
        }
    }
}
