/*
 * Each call builds its own SimpleDateFormat in the device's default locale, so no formatter is
 * shared between calls.
 */
package com.weltador.jqbmanager.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串互转
 */
public class TimeDateUtils {

    public static Date string2Date(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text gives the current time, so a caller cannot tell a failed parse from
            // now.
            return new Date();
        }
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
