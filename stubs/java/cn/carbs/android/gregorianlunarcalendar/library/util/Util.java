// Stand-in for GregorianLunarCalendar (cn.carbs.android.gregorianlunarcalendar.library, not served on Maven Central): names a year digit by digit in Chinese numerals.
package cn.carbs.android.gregorianlunarcalendar.library.util;

public class Util {
    private static final String DIGITS = "零一二三四五六七八九";

    /** 2024 gives 二零二四. */
    public static String getLunarNameOfYear(int year) {
        StringBuilder sb = new StringBuilder();
        for (char c : String.valueOf(year).toCharArray()) {
            sb.append(Character.isDigit(c) ? DIGITS.charAt(c - '0') : c);
        }
        return sb.toString();
    }
}
