/*
 * Three public strings, left null until a caller assigns them.
 */
package com.ralrazo.CommData;

/**
 * 功能：农历年的天干、地支与生肖
 */
public class LunarInfo {
	public String tiangan;
	public String dizhi;
	public String shenxiao;
}
