/*
 * A mutable date-time record with public fields; its constructors fill it from plain numbers, from
 * another instance, or from a java.util.Date read in the device's default time zone.
 */
package com.ralrazo.CommData;

import java.util.Calendar;
import java.util.Date;

/**
 * 功能：公历日期时间（月份从1开始）
 */
public class DateInfo {
	public int year;
	public int month;
	public int day;
	public int hour;
	public int minute;
	public int second;

	/**
	 * Hour, minute and second stay 0.
	 */
	public DateInfo(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public DateInfo(DateInfo di) {
		this(di.year, di.month, di.day);
		hour = di.hour;
		minute = di.minute;
		second = di.second;
	}

	public DateInfo(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		year = cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so adding 1 stores the month as 1–12; e.g. a May date
		// yields MONTH 4 and month 5.
		month = cal.get(Calendar.MONTH) + 1;
		day = cal.get(Calendar.DAY_OF_MONTH);
		hour = cal.get(Calendar.HOUR_OF_DAY);
		minute = cal.get(Calendar.MINUTE);
		second = cal.get(Calendar.SECOND);
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public void setSecond(int second) {
		this.second = second;
	}
}
