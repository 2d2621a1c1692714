package com.simple.calendar.util

import com.simple.libcalendar.Calendar

object CalUtil {

    private fun formatWeek(cuWeek: Int) {
    }

    /**
     * Counts weeks with Sunday as the first day; the week holding the 1st is week 1, as the month
     * grid's first row.
     */
    fun getWeek(cal: Calendar): Int {
        val calendar = java.util.Calendar.getInstance()
        calendar.firstDayOfWeek = java.util.Calendar.SUNDAY // 第一天为周日
        calendar.minimalDaysInFirstWeek = 1
        calendar.timeInMillis = cal.getTimeInMillis()
        return calendar.get(java.util.Calendar.WEEK_OF_MONTH)
    }
}
