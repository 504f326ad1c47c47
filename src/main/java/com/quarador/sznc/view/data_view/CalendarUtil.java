package com.quarador.sznc.view.data_view;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the stay-date picker.
 */
public class CalendarUtil {
    /**
     * The form in which DatePopupWindow hands out the picked dates.
     */
    static final String PICKER_PATTERN = "yyyy-MM-dd";

    /**
     * A picked date ("yyyy-MM-dd") as "yyyy年MM月dd日". Text in another form is returned unchanged.
     */
    public static String FormatDateYMD(String date) {
        if (date == null) {
            return null;
        }
        try {
            Date parsed = new SimpleDateFormat(PICKER_PATTERN, Locale.CHINA).parse(date);
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    static String format(Calendar calendar) {
        return new SimpleDateFormat(PICKER_PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * First day of the month that is group months after the month of start.
     */
    static Calendar monthOf(Date start, int group) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        clearTime(calendar);
        calendar.add(Calendar.MONTH, group);
        return calendar;
    }

    /**
     * Day child (0 = the 1st) of month group after the month of start.
     */
    static Calendar dayOf(Date start, int group, int child) {
        Calendar calendar = monthOf(start, group);
        calendar.add(Calendar.DAY_OF_MONTH, child);
        return calendar;
    }

    static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Whole days from one day to another (both at midnight).
     */
    static int daysBetween(Calendar from, Calendar to) {
        long millis = to.getTimeInMillis() - from.getTimeInMillis();
        return (int) Math.round(millis / 86400000.0);
    }
}
