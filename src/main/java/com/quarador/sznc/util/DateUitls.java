package com.quarador.sznc.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the stay pickers and the recording timer.
 */
public class DateUitls {
    /**
     * The picker's date text, as CalendarUtil.FormatDateYMD gives it.
     */
    private static final String PICKED_PATTERN = "yyyy年MM月dd日";

    /**
     * The date as "yyyy-MM-dd", the form the requests send.
     */
    public static String getTime4(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * A picked date ("yyyy年MM月dd日") as the label text "MM-dd". Text in another form is returned
     * unchanged.
     */
    public static String getTime8(String picked) {
        return reformat(picked, "MM-dd");
    }

    /**
     * A picked date ("yyyy年MM月dd日") as "yyyy-MM-dd" for the requests. Text in another form is
     * returned unchanged.
     */
    public static String getTime9(String picked) {
        return reformat(picked, "yyyy-MM-dd");
    }

    /**
     * Elapsed milliseconds as "HH:mm:ss": 65000 gives "00:01:05".
     */
    public static String getFormatHMS(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Whole minutes from now until time ("yyyy-MM-dd HH:mm:ss"), 0 once it has passed or when the
     * text does not parse.
     */
    public static int getGapMinutes(String time) {
        if (time == null) {
            return 0;
        }
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            long gap = end.getTime() - System.currentTimeMillis();
            return gap > 0 ? (int) (gap / 60000) : 0;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String reformat(String picked, String pattern) {
        if (picked == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(PICKED_PATTERN, Locale.CHINA).parse(picked);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return picked;
        }
    }
}
