package com.zy.gamapp.utils;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;

/** Age in whole years from a birthday written yyyy-MM-dd (the part before a space or 'T'). */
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
}
