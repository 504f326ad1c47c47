package com.quarador.sznc.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * "How long ago" texts of comment rows.
 */
public class TimeChangeUtil {

    /**
     * time is "yyyy-MM-dd HH:mm:ss". Under a minute gives "刚刚", then "N分钟前", "N小时前" and up to
     * 30 days "N天前"; older or future times give the date "yyyy-MM-dd". Text that does not parse is
     * returned as it is, and null gives "".
     */
    public static String getTimeAgo(String time) {
        if (time == null) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 0) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        }
        if (seconds < 60) {
            return "刚刚";
        }
        if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        }
        if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        }
        if (seconds < 30L * 86400) {
            return seconds / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
