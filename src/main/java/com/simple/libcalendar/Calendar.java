/*
 * Serializable day record filled through its setters, by CalendarUtil.of or by callers; weekday
 * text, instants, formatted text and day differences are worked out on demand through CalendarUtil
 * or java.util.Calendar rather than stored.
 */
package com.simple.libcalendar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One day of the calendar: the Gregorian date (month from 1), an hour, and the lunar texts,
 * solar term and festivals that LunarCalendar.setupLunarCalendar fills in. Two instances are equal
 * when their dates are; toString() is the date only, as yyyyMMdd.
 */
public class Calendar implements Serializable {

    /**
     * Indexed by weekday with Sunday at 0, the numbering getWeekFormCalendar returns.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private int year;
    private int month;
    private int day;
    private int hour;
    /** 0 = Sunday ... 6 = Saturday */
    private int week;

    private String lunarMonthString;
    private String lunarDayString;
    private String solarTerm;
    private String gregorianFestival;
    private String traditionFestival;

    public Calendar() {
    }

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public int getHour() { return hour; }

    public void setHour(int hour) { this.hour = hour; }

    public int getWeek() { return week; }

    public void setWeek(int week) { this.week = week; }

    /** "周一" .. "周日", from the date itself. */
    public String getWeekString() {
        return WEEK_NAMES[CalendarUtil.getWeekFormCalendar(this)];
    }

    public String getLunarMonthString() { return lunarMonthString; }

    public void setLunarMonthString(String lunarMonthString) { this.lunarMonthString = lunarMonthString; }

    public String getLunarDayString() { return lunarDayString; }

    public void setLunarDayString(String lunarDayString) { this.lunarDayString = lunarDayString; }

    public String getSolarTerm() { return solarTerm; }

    public void setSolarTerm(String solarTerm) { this.solarTerm = solarTerm; }

    public String getGregorianFestival() { return gregorianFestival; }

    public void setGregorianFestival(String gregorianFestival) { this.gregorianFestival = gregorianFestival; }

    public String getTraditionFestival() { return traditionFestival; }

    public void setTraditionFestival(String traditionFestival) { this.traditionFestival = traditionFestival; }

    /** Local time of this date at its hour. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() zeroes minutes, seconds and milliseconds, so the result is the start of that
        // hour in the device time zone; the month is converted back to 0-based.
        c.clear();
        c.set(year, month - 1, day, hour, 0, 0);
        return c.getTimeInMillis();
    }

    /** This date minus the other, in days. */
    public int differ(Calendar other) {
        // Positive when this date is later, e.g. 10 May minus 8 May gives 2; hours are ignored.
        return CalendarUtil.differ(this, other);
    }

    /** The date (and hour) in a SimpleDateFormat pattern. */
    public String format(String pattern) {
        // Formats the instant from getTimeInMillis, so minutes and seconds always print as zero;
        // Locale.CHINA fixes month and weekday names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(getTimeInMillis());
    }

    /** Chinese date text, e.g. "2024年5月10日 周五". */
    public String toCString() {
        return year + "年" + month + "月" + day + "日 " + getWeekString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        // Hour, week and lunar texts are ignored, so the same day at two hours is equal.
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, e.g. 2024-05-10 gives 20240510; with month and day below 100,
        // distinct dates give distinct codes.
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        // Zero-padded, so for years 0 to 9999 the strings sort in date order, e.g. 2024, 5, 10
        // gives 20240510.
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
