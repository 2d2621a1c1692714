/*
 * Static helpers that turn strings into JSON objects, numbers and formatted text, and that read
 * date tokens from a space-separated item string. TransToInt, TransToDouble, getJSONObject and the
 * two date methods catch parse failures and return a fallback (zero, null or the input) instead of
 * throwing. The two date methods share one rule: the date token is year/month/day or month/day,
 * and any part it lacks comes from the DateInfo passed in.
 */
package com.ralrazo.CommData;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class StringHelp
{	
	/**
	 * 尝试把字符串解释成json
	 * @param value 字符串
	 * @return 解析失败或为空时返回null
	 */
	public static JSONObject getJSONObject(String value)
	{		
		JSONObject oJSON = null;
		// Blank input (null or only whitespace) skips parsing and returns null. Malformed JSON
		// prints a stack trace to stderr and also yields null, so callers can't tell the two cases
		// apart.
		if (null != value && value.trim().length() != 0)
		{
			try { oJSON = new JSONObject(value); } 
			catch (JSONException e) { e.printStackTrace(System.err); }
		}
		
		return oJSON;
	}

	/**
	 * Builds a DecimalFormat pattern with exactly scale zeros after the point. For scale 2, 10^2
	 * is 100; dropping its leading 1 leaves "00", giving "0.00", so 3.14159 formats as "3.14". A
	 * scale of 0 or below keeps the pattern "0", which gives a whole number. DecimalFormat rounds
	 * half-even and uses the default locale's decimal separator.
	 */
	public static String round(double v, int scale) 
	{
		String strFormat = "0";
		if (scale > 0)
		{
			long value = Math.round(Math.pow(10, scale));
			String temp = Long.toString(value);
			temp = temp.substring(1);
			strFormat += "." + temp;
		}
		
		DecimalFormat d4 = new DecimalFormat(strFormat);
		return d4.format(v);
	}
	
	/**
	 * Two-decimal shortcut; TransToString(double) gives the same result.
	 */
	public static String round(double v) 
	{
	    return round(v, 2);
	}
	
	public static boolean StringIsNullOrEmpty(String value)
	{
		return (value == null || value.equals(""));
	}
	/**
	 * The same test as StringIsNullOrEmpty, negated; a string of spaces counts as non-empty.
	 */
	public static boolean notNull(String value)
	{
		if (value == null)
			return false;
		return value.length() != 0;
	}
	/**
	 * UnicodeToString 将形如"\\\\u8FD1\\\\u4EBA"形式的字符串转换成对应的Unicode字符串串
	 * @param s
	 * @return 匹配到。返回转后的结果。匹配不到。返回原值
	 */
	public static String UnicodeToString(String s)
	{
		// Each match is a backslash, "u" and four hex digits; group 2 holds the hex digits, which
		// are parsed as one UTF-16 code unit.
		Pattern reUnicode = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
		Matcher m = reUnicode.matcher(s);
		while (m.find()) 
        {
            char ch = (char) Integer.parseInt(m.group(2), 16);
            // Replaces every occurrence of this same escape at once. The matcher keeps scanning
            // the original string, so a repeated escape is found again but by then has nothing
            // left to replace. Input without escapes comes back unchanged.
            s = s.replaceAll("\\" + m.group(1), ch + "");
        }
		return s;
	}
	/**
	 * QuotedString 将字符串简单处理以便加入到SQL语句。把所有的'单引号替换成''双单引号。
	 * @param in_string 传入待处理的字符串
	 * @return 返回处理好的字符串
	 */
	public static String QuotedString(String in_string)
	{
		// Null input throws NullPointerException here. Doubling each single quote, e.g. O'Brien
		// becomes O''Brien, keeps the value inside a SQL quoted literal.
		if(in_string.indexOf("'") >= 0)
			return in_string.replaceAll("'", "''");
		else
			return in_string;
	}
	/**
	 * TransToString 把0转换为""空字符串。
	 * @param value 
	 * @return
	 */
	public static String TransToString(int value)
	{
		// Zero and "no value" both display as blank; negative numbers print normally.
		if (value == 0)
			return "";
		else
			return String.valueOf(value);
	}
	/**
	 * TransToString 保留两位小数
	 * @param value
	 * @return
	 */
	public static String TransToString(double value)
	{
		return StringHelp.round(value, 2);
	}
	/**
	 * TransToDouble 把字符串转化数字。处理非法字符串，null空等，转后为0
	 * @param value 传入待处理的字符串
	 * @return 返回转换后的数字
	 */
	public static double TransToDouble(String value)
	{
		// Double.parseDouble tolerates surrounding whitespace; text it rejects, such as "abc",
		// leaves the 0.0 default.
		double d = 0.0;
		if (value != null && value.length() != 0)
		{
			try
			{
				d = Double.parseDouble(value);
			}
			catch(Exception e){}
		}
		return d;
	}
	/**
	 * TransToInt 把字符串转化数字。处理非法字符串，null空等，转后为0
	 * @param value 传入待处理的字符串
	 * @return 返回转换后的数字
	 */
	public static int TransToInt(String value)
	{
		if (value == null || value.length() == 0)
			return 0;
		else
		{
			try
			{
				// Decimals such as "12.5" and values beyond int range both fail parseInt and come
				// back as 0, just like null or empty input.
				int i = Integer.parseInt(value);
				return i;
			}
			catch(Exception e){}
			return 0;
		}
	}
	
	/**
	 * Expects "name date [time]" separated by single spaces. When the date equals info's date and
	 * a time token exists, it returns the today-prefixed text with time and name. Otherwise, with
	 * nextLarge set, it returns a day count and the name. Every other case, including a parse
	 * failure, returns itemString unchanged.
	 */
	public static String getJieQiFormat(String itemString, DateInfo info, boolean nextLarge){
		try {
			// 名称 日期 [时间]，日期为 年/月/日 或 月/日
			String [] itemNext=itemString.split(" ");
			if (null!=itemNext && itemNext.length>1) {
				String [] values=itemNext[1].split("/");
				if (null!=values) {
					
					// A date token with one part, or with more than three, leaves all three values
					// at info's date, so it compares as today.
					int nextYear=info.getYear();
					int nextMonth=info.getMonth();
					int nextDay=info.getDay();
					
					if (values.length==3) {
						nextYear=Integer.valueOf(values[0]);
						nextMonth=Integer.valueOf(values[1]);
						nextDay=Integer.valueOf(values[2]);
					}else if (values.length==2) {
						nextMonth=Integer.valueOf(values[0]);
						nextDay=Integer.valueOf(values[1]);
					}
					
					// A same-day item without a time token falls through and returns itemString.
					if (nextYear==info.getYear()&&nextMonth==info.getMonth()&&nextDay==info.getDay()) {
						if (itemNext.length>2) {
							return String.format("今日 %s %s", itemNext[2],itemNext[0]);
						}
					}else if (nextLarge) {
						// Both dates pass the raw year and month-1 to the deprecated Date
						// constructor in the same way, so only their difference matters. Example:
						// with info 9/20 and item "X 9/29", 777600000 ms / 86400000 gives 9, then
						// the day suffix and X. The absolute value makes a past date count up too,
						// and the division drops partial days.
						Date curDate=new Date(nextYear, nextMonth-1, nextDay);
						Date nextDate=new Date(info.getYear(), info.getMonth()-1, info.getDay());
						long diffLong=curDate.getTime()-nextDate.getTime();
						diffLong=Math.abs(diffLong)/(1000*60*60*24);
						return String.format("%d天后  %s", (int)diffLong,itemNext[0]);
					}
				}			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return itemString;
	}
	
	/**
	 * Builds a local Date for an item already split into "name date [time]" tokens, with time read
	 * as hour:minute and seconds set to zero. Returns null when there are fewer than two tokens or
	 * any part fails to parse; the exception is discarded.
	 */
	public static Date getNextJieQiTime(DateInfo info, String [] itemNext){
		try {
			if (null!=itemNext && itemNext.length>1) {
				String [] values=itemNext[1].split("/");//9/29
				if (null!=values) {
					
					int nextYear=info.getYear();
					int nextMonth=info.getMonth();
					int nextDay=info.getDay();
					
					if (values.length==3) {
						nextYear=Integer.valueOf(values[0]);
						nextMonth=Integer.valueOf(values[1]);
						nextDay=Integer.valueOf(values[2]);
					}else if (values.length==2) {
						nextMonth=Integer.valueOf(values[0]);
						nextDay=Integer.valueOf(values[1]);
					}
					
					int hour=0;
					int minunt=0;
					
					if (itemNext.length>2) {
						String [] times=itemNext[2].split(":");//11:00
						hour=Integer.parseInt(times[0]);
						minunt=Integer.parseInt(times[1]);
					}
					// Date takes years since 1900 and zero-based months, e.g. 2024/9/29 11:00
					// becomes (124, 8, 29, 11, 0, 0).
					Date date=new Date(nextYear-1900, nextMonth-1, nextDay, hour, minunt, 0);
					return date;
				}			
			}
		} catch (Exception e) {
		}
		return null;
	}
}
