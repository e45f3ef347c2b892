package com.tencent.qcloud.tim.uikit.utils;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;

/** Dates as the pages show them. */
public class DateTimeUtil {
    /** The age in whole years today of a birthday "yyyy-MM-dd", or "" when it is not such a date. */
    public static String getAgeByBirthDay(String birthday) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
        } catch (DateTimeParseException | NullPointerException e) {
            return "";
        }
    }
}
