package com.simple.calendar.util

import com.simple.libcalendar.Calendar

object CalUtil {

    private fun formatWeek(cuWeek: Int) {
    }

    /**
     * Counts weeks with Sunday as the first day. The days the first week needs still come from the
     * default locale.
     */
    fun getWeek(cal: Calendar): Int {
        val calendar = java.util.Calendar.getInstance()
        calendar.firstDayOfWeek = java.util.Calendar.SUNDAY // 第一天为周日
        calendar.timeInMillis = cal.getTimeInMillis()
        return calendar.get(java.util.Calendar.WEEK_OF_MONTH)
    }
}
