package com.quarador.sznc.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Date parsing and countdown texts.
 */
public class DateTimeUtils {

    /**
     * Parses time with the pattern (in the device's time zone) and returns epoch seconds, for
     * comparing with System.currentTimeMillis() / 1000.
     */
    public static long stringToLong(String time, String pattern) throws ParseException {
        if (time == null) {
            throw new ParseException("time is null", 0);
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.parse(time).getTime() / 1000;
    }

    /**
     * Seconds left as "mm:ss", with minutes not capped at 59: 899 gives "14:59", 3661 gives
     * "61:01".
     */
    public static String timeConversion(int time) {
        if (time < 0) {
            time = 0;
        }
        return twoDigits(time / 60) + ":" + twoDigits(time % 60);
    }

    /**
     * Seconds left as hours, minutes and seconds, each two digits at least: 3661 gives
     * ["01", "01", "01"], and 90000 gives ["25", "00", "00"].
     */
    public static List<String> timeConversion1(int time) {
        if (time < 0) {
            time = 0;
        }
        List<String> list = new ArrayList<>();
        list.add(twoDigits(time / 3600));
        list.add(twoDigits(time % 3600 / 60));
        list.add(twoDigits(time % 60));
        return list;
    }

    /**
     * Seconds left as "HH:mm:ss", with a day count in front from one day on: 3661 gives
     * "01:01:01", 90061 gives "1天01:01:01".
     */
    public static String timeConversion2(int time) {
        if (time < 0) {
            time = 0;
        }
        int days = time / 86400;
        int rest = time % 86400;
        String hms = twoDigits(rest / 3600) + ":" + twoDigits(rest % 3600 / 60) + ":" + twoDigits(rest % 60);
        return days > 0 ? days + "天" + hms : hms;
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
