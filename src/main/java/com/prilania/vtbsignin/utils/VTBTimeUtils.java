package com.prilania.vtbsignin.utils;

import com.prilania.vtbsignin.common.DataProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date helpers. Weekdays come in two numberings: java.util.Calendar's DAY_OF_WEEK (1 = Sunday ..
 * 7 = Saturday) and the calendar view's week (0 = Sunday .. 6 = Saturday).
 */
public class VTBTimeUtils {
    /**
     * Weekday texts by DAY_OF_WEEK - 1, Sunday first.
     */
    private static final List<String> WEEKS = Arrays.asList("日", "一", "二", "三", "四", "五", "六");

    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentDateOnPattern(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static long stringParserLong(String time, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(time).getTime();
    }

    /**
     * Today's weekday text.
     */
    public static String getWeek() {
        return getWeek(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Weekday text for a DAY_OF_WEEK value, e.g. 1 gives "日" and 2 gives "一".
     */
    public static String getWeek(int dayOfWeek) {
        return WEEKS.get(dayOfWeek - 1);
    }

    /**
     * The weekly repeat token of DataProvider.getListOne() for a DAY_OF_WEEK value, e.g. 1 gives
     * "周日".
     */
    public static String getCalendarWeek(int dayOfWeek) {
        return DataProvider.getListOne().get((dayOfWeek + 5) % 7);
    }

    /**
     * The calendar view's week (0 = Sunday) for a weekday text from getWeek.
     */
    public static int getCalendarWeek(String weekText) {
        return WEEKS.indexOf(weekText);
    }
}
