/*
 * Turns the current date into a yyyyMMdd integer and minute counts into hour and day strings.
 */
package com.velrito.maroon.monkey.utils;

import java.util.Calendar;

public class MyTimeUtils {
    /**
     * 今天的日期键，如 20240101。
     */
    public static int getToday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, hence the +1. The date follows the default time zone, and
        // the keys sort in date order as plain ints.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 分钟数显示为时分，如 90 显示为 1小时30分钟，45 显示为 45分钟。
     */
    public static String getTimeStr4(int minutes) {
        // Negative minutes count as 0 and give "0分钟". A whole hour still shows its minutes, so 120
        // gives 2小时0分钟.
        int m = Math.max(minutes, 0);
        if (m < 60) {
            return m + "分钟";
        }
        return m / 60 + "小时" + m % 60 + "分钟";
    }

    /**
     * 分钟数显示为天时分，如 1530 显示为 1天1小时30分钟；不足一天同 getTimeStr4。
     */
    public static String getTimeStr5(int minutes) {
        int m = Math.max(minutes, 0);
        if (m < 24 * 60) {
            return getTimeStr4(m);
        }
        return m / (24 * 60) + "天" + getTimeStr4(m % (24 * 60));
    }
}
