package com.zy.gamapp.utils;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;

/** Age in whole years from a birthday written yyyy-MM-dd (the part before a space or 'T'); spans of days. */
public class AgeUtils {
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

    /** At least seven days lie between the two times (ms). */
    public static boolean isSevenDaysPassed(long then, long now) {
        return now - then >= 7L * 24 * 60 * 60 * 1000;
    }
}
