/*
 * Both tables are filled from the lunar library on first use and kept for the process; class-level
 * synchronization builds each once, and unknown keys give an empty string.
 */
package com.ralrazo.wuxing;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：干支的五行纳音、时辰的钟点
 */
public class GzProvider {
	private static Map<String, String> g_naYin = null;
	private static Map<String, String> g_timeBySc = null;

	/**
	 * 日干支的纳音五行，如 甲戌 得 山头火
	 */
	public static synchronized String getWuXing(String ganZhi) {
		if (g_naYin == null) {
			g_naYin = new HashMap<String, String>();
			Solar solar = Solar.fromYmd(2000, 1, 1);
			// Day stem-branches repeat every sixty days, so sixty consecutive days from any start
			// fill every pair once.
			for (int i = 0; i < 60; i++) {
				Lunar lunar = solar.next(i).getLunar();
				g_naYin.put(lunar.getDayInGanZhi(), lunar.getDayNaYin());
			}
		}
		String naYin = g_naYin.get(ganZhi);
		return naYin == null ? "" : naYin;
	}

	/**
	 * 时辰（地支）的钟点范围，如 子 得 23:00-00:59
	 */
	public static synchronized String getTimeBySc(String zhi) {
		if (g_timeBySc == null) {
			g_timeBySc = new HashMap<String, String>();
			List<LunarTime> times = Solar.fromYmd(2000, 1, 1).getLunar().getTimes();
			for (LunarTime time : times) {
				// range holds any earlier entry for this branch; on a second sighting the new
				// start joins the first end, e.g. a first range 00:00-00:59 and a later start of
				// 23:00 give 23:00-00:59.
				String range = g_timeBySc.get(time.getZhi());
				// 子时跨日：先见早子时 00:00-00:59，末尾的晚子时 23:00 起
				g_timeBySc.put(time.getZhi(), range == null
						? time.getMinHm() + "-" + time.getMaxHm()
						: time.getMinHm() + range.substring(range.indexOf('-')));
			}
		}
		String range = g_timeBySc.get(zhi);
		return range == null ? "" : range;
	}
}
