/*
 * Converts the day once through the lunar library and writes five texts onto the Calendar, which
 * CalendarView reads for its lower cell line. These are the month and day names taken from the two
 * tables, the solar term, and both festival lists, each joined into a single string.
 */
package com.simple.libcalendar;

import com.nlf.calendar.I18n;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.List;

/**
 * Fills a {@link Calendar}'s lunar month and day texts, solar term and festivals (cn.6tail:lunar).
 */
public final class LunarCalendar {

    private LunarCalendar() {
    }

    public static void setupLunarCalendar(Calendar calendar) {
        Solar solar = Solar.fromYmd(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        Lunar lunar = solar.getLunar();
        // The library gives a leap month as a negative number, so its absolute value indexes the
        // tables and its sign becomes the leap flag.
        int month = lunar.getMonth();
        calendar.setLunarMonthString(numToChineseMonth(Math.abs(month), month < 0 ? 1 : 0));
        calendar.setLunarDayString(numToChinese(Math.abs(month), lunar.getDay(), month < 0 ? 1 : 0));
        calendar.setSolarTerm(lunar.getJieQi());
        calendar.setGregorianFestival(join(solar.getFestivals()));
        calendar.setTraditionFestival(join(lunar.getFestivals()));
    }

    /** Lunar month name: 1 gives "正月", 11 "冬月", 12 "腊月"; a leap month is prefixed "闰". */
    public static String numToChineseMonth(int month, int leap) {
        // LunarUtil here is the library's class imported above, not this package's own.
        return (leap == 1 ? "闰" : "") + name(LunarUtil.MONTH[month]) + "月";
    }

    /** Lunar day name, "初一" .. "三十" (the month does not change it). */
    public static String numToChinese(int month, int day, int leap) {
        return name(LunarUtil.DAY[day]);
    }

    /** The library's name tables hold "{key}" message keys until it has loaded its messages. */
    private static String name(String key) {
        return key.startsWith("{") ? I18n.getMessage(key.substring(1, key.length() - 1)) : key;
    }

    /**
     * Names are joined by single spaces, which is what CalendarView splits on.
     */
    private static String join(List<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(name);
        }
        return sb.toString();
    }
}
