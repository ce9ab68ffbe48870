/*
 * Formats dates and timestamps with caller-supplied patterns under the China locale, parses
 * strings back to epoch milliseconds, and supplies Calendar instances for a start time, a distant
 * end time, and the fields of one shared Calendar. Each formatting or parsing method builds a new
 * SimpleDateFormat and stores it in the shared static field before using it.
 */
package com.ixvebex.quickfind.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 类描述：格式化 Date 模板类
 */
public class DateUtils {
    /**
     * Created once when the class loads, and getCTime and the getC* field getters all read this
     * one instance, so they report that moment unless a caller changes the returned object.
     */
    private static Calendar calendar = Calendar.getInstance();
    private static SimpleDateFormat simpleDateFormat = null;

    /**
     * 获取当前时间
     *
     * @param timeStyle 格式，如 "yyyy-MM-dd-HH-mm"
     */
    public static String getCurrentDate(String timeStyle) {
        Date date = new Date();
        simpleDateFormat = new SimpleDateFormat(timeStyle, Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * 通过时间戳获取时间
     *
     * @param time      时间戳
     * @param timeStyle 格式，如 "yyyy-MM-dd HH:mm"
     */
    public static String dateToString(long time, String timeStyle) {
        Date date = new Date(time);
        simpleDateFormat = new SimpleDateFormat(timeStyle, Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * 格式化 Date
     *
     * @param timeStyle 格式，如 "yyyyMMddHHmm"
     */
    public static String dateToTime(Date date, String timeStyle) {
        simpleDateFormat = new SimpleDateFormat(timeStyle, Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * 通过时间字符串获取时间戳，解析失败时返回当前时间戳
     *
     * @param timeStyle 格式，如 "yyyyMMddHHmm"
     */
    public static long stringToDate(String time, String timeStyle) {
        simpleDateFormat = new SimpleDateFormat(timeStyle, Locale.CHINA);
        Date date = new Date();
        try {
            // If parsing fails, date still holds the moment of the call, so a bad string yields
            // the current time instead of an error.
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static Calendar getCTime() {
        return calendar;
    }

    public static Calendar endCTime() {
        Calendar calendar_end = Calendar.getInstance();
        // Calendar months count from 0, so 11 is the last month, and the lenient hour 24 rolls
        // over to midnight of the next day; seconds and milliseconds keep their current values.
        calendar_end.set(2099, 11, 31, 24, 0);
        return calendar_end;
    }

    public static Calendar startCTime() {
        // A new instance on each call, so callers can change it without touching the shared
        // calendar.
        Calendar calendar_start = Calendar.getInstance();
        calendar_start.set(calendar_start.get(Calendar.YEAR),
                calendar_start.get(Calendar.MONTH),
                calendar_start.get(Calendar.DAY_OF_MONTH),
                calendar_start.get(Calendar.HOUR_OF_DAY), calendar_start.get(Calendar.MINUTE));
        return calendar_start;
    }

    public static int getCYear() {
        return calendar.get(Calendar.YEAR);
    }

    public static int getCMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public static int getCDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getCHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getCMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public static int getCSecond() {
        return calendar.get(Calendar.SECOND);
    }

}
