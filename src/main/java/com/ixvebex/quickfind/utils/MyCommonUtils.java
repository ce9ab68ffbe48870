/*
 * Turns a past time in milliseconds into a short Chinese relative label for lists.
 */
package com.ixvebex.quickfind.utils;

/**
 * Display helpers for times.
 */
public class MyCommonUtils {

    /**
     * Tells how long ago a time in milliseconds was: 刚刚 under a minute, then minutes, hours and
     * days, and the date itself from 30 days on (or for a time in the future).
     */
    public static String friendly_time(long time) {
        long diff = System.currentTimeMillis() - time;
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        // The cut-offs use whole-unit integer division. Example: a diff of 90 minutes gives 1小时前,
        // 59 seconds gives 刚刚, and exactly 30 days gives the formatted date.
        if (diff < 0 || diff >= 30 * day) {
            return DateUtils.dateToString(time, "yyyy-MM-dd");
        } else if (diff >= day) {
            return diff / day + "天前";
        } else if (diff >= hour) {
            return diff / hour + "小时前";
        } else if (diff >= minute) {
            return diff / minute + "分钟前";
        }
        return "刚刚";
    }
}
