/*
 * Holds the VIP reply as parsed fields with getters only: a level pair, a point pair, the level
 * artwork and two task lists. Both nested task classes carry the same nine fields, but they are
 * separate types, so a list of one cannot be passed where the other is expected. Nothing here
 * validates or computes anything; fields the parser never sets keep Java's defaults of 0, false or
 * null.
 */
package com.quarador.sznc.ui.my.bean;

import java.util.List;

/**
 * The user's VIP level, points and task lists. The points are ints because they set a progress
 * bar's maximum.
 */
public class VipInfoBean {
    private int level;
    private int nextLevel;
    /**
     * Both point counts are ints; with integral 300 and nextIntegral 500, a bar whose maximum is
     * nextIntegral shows 300 of 500.
     */
    private int integral;
    private int nextIntegral;
    private FarmVipInfoBean farmVipInfo;
    /**
     * Either nested object is null when the reply leaves it out, so reading image2 or a task list
     * through it needs a null check.
     */
    private FarmVipUserTaskListVoBean farmVipUserTaskListVo;

    public int getLevel() {
        return level;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public int getIntegral() {
        return integral;
    }

    public int getNextIntegral() {
        return nextIntegral;
    }

    public FarmVipInfoBean getFarmVipInfo() {
        return farmVipInfo;
    }

    public FarmVipUserTaskListVoBean getFarmVipUserTaskListVo() {
        return farmVipUserTaskListVo;
    }

    /**
     * The level's artwork; image2 is the badge shown on the my screen.
     */
    public static class FarmVipInfoBean {
        private String image2;

        public String getImage2() {
            return image2;
        }
    }

    /**
     * The beginner tasks (newTaskListVo) and the daily tasks (oldListVo).
     */
    public static class FarmVipUserTaskListVoBean {
        /**
         * A list left out of the reply stays null rather than empty.
         */
        private List<NewTaskListVoBean> newTaskListVo;
        private List<OldListVoBean> oldListVo;

        public List<NewTaskListVoBean> getNewTaskListVo() {
            return newTaskListVo;
        }

        public List<OldListVoBean> getOldListVo() {
            return oldListVo;
        }

        /**
         * One beginner task. appCode tells the task kind ("1" to "5"); the integrals are points, and
         * oneIntegral is what one completion earns.
         */
        public static class NewTaskListVoBean {
            private String image;
            private String taskName;
            private String taskMessage;
            /**
             * The getter is named isOk rather than getOk, following the JavaBean naming for a
             * boolean property.
             */
            private boolean ok;
            /**
             * appCode is a String, so task kinds are compared with equals, for example
             * "1".equals(getAppCode()), not with ==.
             */
            private String appCode;
            private int taskMaxIntegral;
            /**
             * With oneIntegral at 10, each completion of the task adds ten points.
             */
            private int oneIntegral;
            private int taskIntegral;
            private String buttonName;

            public String getImage() {
                return image;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getTaskMessage() {
                return taskMessage;
            }

            public boolean isOk() {
                return ok;
            }

            public String getAppCode() {
                return appCode;
            }

            public int getTaskMaxIntegral() {
                return taskMaxIntegral;
            }

            public int getOneIntegral() {
                return oneIntegral;
            }

            public int getTaskIntegral() {
                return taskIntegral;
            }

            public String getButtonName() {
                return buttonName;
            }
        }

        /**
         * One daily task, with the same fields as a beginner task.
         */
        public static class OldListVoBean {
            /**
             * Same fields and getters as NewTaskListVoBean; a change made to one class is not
             * carried over to the other.
             */
            private String image;
            private String taskName;
            private String taskMessage;
            private boolean ok;
            private String appCode;
            private int taskMaxIntegral;
            private int oneIntegral;
            private int taskIntegral;
            private String buttonName;

            public String getImage() {
                return image;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getTaskMessage() {
                return taskMessage;
            }

            public boolean isOk() {
                return ok;
            }

            public String getAppCode() {
                return appCode;
            }

            public int getTaskMaxIntegral() {
                return taskMaxIntegral;
            }

            public int getOneIntegral() {
                return oneIntegral;
            }

            public int getTaskIntegral() {
                return taskIntegral;
            }

            public String getButtonName() {
                return buttonName;
            }
        }
    }
}
