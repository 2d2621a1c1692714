/*
 * Returns the lunar date of a Gregorian day as four ints, with the library's negative leap month
 * split into a month and a flag.
 */
package com.simple.libcalendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * Gregorian to lunar conversion, handed to cn.6tail:lunar.
 */
public final class LunarUtil {

    private LunarUtil() {
    }

    /** {lunar year, lunar month (1-12), lunar day, 1 if the month is a leap month else 0} */
    public static int[] solarToLunar(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        int lunarMonth = lunar.getMonth();
        return new int[]{lunar.getYear(), Math.abs(lunarMonth), lunar.getDay(), lunarMonth < 0 ? 1 : 0};
    }
}
