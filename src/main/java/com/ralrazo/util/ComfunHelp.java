/*
 * Static helpers for picking an application context, reading the current time and shifting a
 * DateInfo by whole days.
 */
package com.ralrazo.util;

import android.content.Context;

import com.ralrazo.CommData.DateInfo;

import java.util.Calendar;
import java.util.Date;

/**
 * 功能：通用帮助函数
 */
public class ComfunHelp {

	public static Context getAppContext(Context context) {
		Context app = context.getApplicationContext();
		return app != null ? app : context;
	}

	/**
	 * 城市当地时间；城市都按本机时区计
	 */
	public static Date getLocalCityDate(String cityId) {
		return new Date(System.currentTimeMillis());
	}

	/**
	 * 返回偏移 days 天后的新日期，时分秒不变
	 */
	public static DateInfo SetDateDeiff(int days, DateInfo di) {
		Calendar cal = Calendar.getInstance();
		// clear() zeroes the time first so only the date moves; add carries across months and
		// years, e.g. 31 January plus 1 is 1 February.
		cal.clear();
		cal.set(di.year, di.month - 1, di.day);
		cal.add(Calendar.DAY_OF_MONTH, days);
		DateInfo result = new DateInfo(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
		result.hour = di.hour;
		result.minute = di.minute;
		result.second = di.second;
		return result;
	}
}
