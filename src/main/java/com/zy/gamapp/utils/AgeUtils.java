package com.zy.gamapp.utils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;

/**
 * Age in whole years from a birthday written yyyy-MM-dd (the part before a space or 'T'), how
 * long ago a moment was, dates as text, and spans of days.
 */
public class AgeUtils {
    /** The date in the pattern (SimpleDateFormat), e.g. 2024-05-01 08:30:00 for yyyy-MM-dd HH:mm:ss. */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getAge(String birthday) {
        if (birthday == null || birthday.length() < 10) {
            return "未知";
        }
        try {
            LocalDate born = LocalDate.parse(birthday.substring(0, 10));
            return String.valueOf(Math.max(0, Period.between(born, LocalDate.now()).getYears()));
        } catch (DateTimeParseException e) {
            return "未知";
        }
    }

    /** "刚刚", "N分钟前", "N小时前", "N天前", or the date (yyyy-MM-dd) from 30 days on. */
    public static String formatTimeAgo(Date now, Date then) {
        long minutes = Math.max(0, now.getTime() - then.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(then);
    }

    /** At least seven days lie between the two times (ms). */
    public static boolean isSevenDaysPassed(long then, long now) {
        return now - then >= 7L * 24 * 60 * 60 * 1000;
    }
}
