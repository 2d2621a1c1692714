/*
 * Declares calendar functions implemented natively in the library loaded by BaseJni's constructor.
 * Calling any of them when isLoadSuccess is false throws UnsatisfiedLinkError, so callers should
 * check that first.
 */
package com.ralrazo.jni;

import com.ralrazo.CommData.DateInfo;
import com.ralrazo.CommData.FestivalInfo;
import com.ralrazo.CommData.LunarInfo;

import java.util.ArrayList;

public class CalendarJni extends BaseJni {

	/**
	 * On Android, System.loadLibrary takes the library name without its lib prefix and .so suffix.
	 */
	public CalendarJni(String libName) {
		super(libName);	
	}		
	
	/**
	 * The native side reads and builds DateInfo, LunarInfo and FestivalInfo objects through JNI,
	 * so renaming their fields or these methods breaks the binding at run time.
	 */
	public native DateInfo Lunar(DateInfo dt);
	
	public native int MonthDays(int year,int month);
	
	public native int GetLeapDays(int year);
	public native int GetLeapMonth(int year);
	
	public native DateInfo GetGlDate(DateInfo date);
	
	public native String GetBefOrAferJieQi(DateInfo dt);
	public native DateInfo GetJieQiInAYear(int iAdd,int iYear);
	
	public native String GetLlGZDay(DateInfo date);
	public native String GetLlGZMonth(DateInfo date);
	public native String GetLlGZHour(String strDay,String strTime);
	public native int GetYearByGanZhi(int nWord,String strGanzhi);
	/**
	 * The returned ArrayList is created in native code.
	 */
	public native  ArrayList<String> GetTimeJX(DateInfo dt);
	
	public native DateInfo FestivalOfDateForType(int iCount,String strFes,DateInfo dt,int iDayTime);
	
	public native int GetNWeekInYear(boolean bFirstDay,DateInfo dt);
	
	public native LunarInfo GetLunarInfoByYanLiEx(DateInfo date);
	public native LunarInfo GetLunarInfoByYanLi(DateInfo dt);
	public native LunarInfo GetLunarInfo(DateInfo date);
	
	public native FestivalInfo GetFestivalInfo(DateInfo date,boolean bAllFestivalInfo);
	

}
