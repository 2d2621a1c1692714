// Stand-in for the missing native library CppCalendar30: the Java half that its C replacement (stubs/native) calls; the work goes to cn.6tail:lunar.
package com.ralrazo.jni;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.nlf.calendar.SolarWeek;
import com.ralrazo.CommData.DateInfo;
import com.ralrazo.CommData.LunarInfo;

public class NativeCalendar {

	private static Lunar lunar(DateInfo di) {
		return Solar.fromYmd(di.year, di.month, di.day).getLunar();
	}

	/** 农历年（正月初一起）的天干、地支、生肖 */
	public static LunarInfo GetLunarInfoByYanLi(DateInfo di) {
		Lunar lunar = lunar(di);
		LunarInfo info = new LunarInfo();
		info.tiangan = lunar.getYearGan();
		info.dizhi = lunar.getYearZhi();
		info.shenxiao = lunar.getYearShengXiao();
		return info;
	}

	/** 月柱，以节为界 */
	public static String GetLlGZMonth(DateInfo di) {
		return lunar(di).getMonthInGanZhi();
	}

	/** 日柱 */
	public static String GetLlGZDay(DateInfo di) {
		return lunar(di).getDayInGanZhi();
	}

	/** 日干 dayGan 之日、地支 zhi 之时的时柱（子时取早子时），不认识的输入得空串 */
	public static String GetLlGZHour(String dayGan, String zhi) {
		Solar solar = Solar.fromYmd(2000, 1, 1);
		for (int i = 0; i < 10; i++) {
			Lunar lunar = solar.next(i).getLunar();
			if (lunar.getDayGan().equals(dayGan)) {
				for (LunarTime time : lunar.getTimes()) {
					if (time.getZhi().equals(zhi))
						return time.getGanZhi();
				}
			}
		}
		return "";
	}

	/** 一年中的第几周，第一周含1月1日；beginMonday 为 false 时周日起 */
	public static int GetNWeekInYear(boolean beginMonday, DateInfo di) {
		return SolarWeek.fromYmd(di.year, di.month, di.day, beginMonday ? 1 : 0).getIndexInYear();
	}
}
