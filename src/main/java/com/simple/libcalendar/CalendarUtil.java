/*
 * Date arithmetic runs through epochDay, which turns a date into whole days since 1970-01-01 with
 * a UTC java.util.Calendar; differences, weekdays and day steps are then integer math, untouched
 * by the device zone's daylight-saving shifts. New results come from of, which also stores the
 * weekday.
 */
package com.simple.libcalendar;

import java.util.TimeZone;

/**
 * Date arithmetic on {@link Calendar}. Every method that returns a Calendar returns a new one, so
 * callers may change it freely.
 */
public final class CalendarUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private CalendarUtil() {
    }

    /** Today, with the current hour. */
    public static Calendar getNow() {
        // Uses the device time zone, unlike the UTC arithmetic below, so today is the local date.
        java.util.Calendar c = java.util.Calendar.getInstance();
        Calendar now = of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
        now.setHour(c.get(java.util.Calendar.HOUR_OF_DAY));
        return now;
    }

    /** The same day n months later (earlier for negative n), clamped to the month's last day. */
    public static Calendar addMonth(Calendar calendar, int n) {
        // Months become one index, year*12 + month-1, so n may cross years: 2024-01-31 plus 1
        // gives index 24289, year 2024, month 2 and day min(31, 29) = 29.
        int index = calendar.getYear() * 12 + calendar.getMonth() - 1 + n;
        int year = index / 12;
        int month = index % 12 + 1;
        return of(year, month, Math.min(calendar.getDay(), getMonthLastDay(year, month)));
    }

    /** a minus b, in days. */
    public static int differ(Calendar a, Calendar b) {
        // e.g. 2024-03-01 minus 2024-02-28 gives 2, counting the leap day.
        return (int) (epochDay(a.getYear(), a.getMonth(), a.getDay())
                - epochDay(b.getYear(), b.getMonth(), b.getDay()));
    }

    public static Calendar getPreCalendar(Calendar calendar) {
        return plusDays(calendar, -1);
    }

    public static Calendar getNextCalendar(Calendar calendar) {
        return plusDays(calendar, 1);
    }

    /** Number of days in the month (month from 1). */
    public static int getMonthLastDay(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance(UTC);
        c.clear();
        c.set(year, month - 1, 1);
        // Measured on the first of the month, e.g. 2024, 2 gives 29 and 2023, 2 gives 28.
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Day of the week, 0 = Sunday ... 6 = Saturday. */
    public static int getWeekFormCalendar(Calendar calendar) {
        // 1970-01-01 was a Thursday
        return (int) ((epochDay(calendar.getYear(), calendar.getMonth(), calendar.getDay()) % 7 + 11) % 7);
    }

    /** 1 January of the year. */
    public static Calendar getYearFirstDay(int year) {
        return of(year, 1, 1);
    }

    /** A new Calendar of that day (with its weekday). */
    public static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setWeek(getWeekFormCalendar(calendar));
        return calendar;
    }

    static Calendar plusDays(Calendar calendar, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance(UTC);
        c.clear();
        // Day steps carry over month and year ends, e.g. 2024-02-28 plus 1 is 2024-02-29 and plus
        // 2 is 2024-03-01.
        c.setTimeInMillis((epochDay(calendar.getYear(), calendar.getMonth(), calendar.getDay()) + days) * DAY_MILLIS);
        return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    static long epochDay(int year, int month, int day) {
        // UTC has no daylight-saving gaps, so each midnight is an exact multiple of DAY_MILLIS and
        // dates before 1970 give negative values, e.g. 1969-12-31 gives -1, which
        // getWeekFormCalendar maps to 3, Wednesday.
        java.util.Calendar c = java.util.Calendar.getInstance(UTC);
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis() / DAY_MILLIS; // whole days: UTC midnight
    }
}
