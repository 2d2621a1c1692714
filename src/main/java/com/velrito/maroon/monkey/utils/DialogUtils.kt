/*
 * Opens a date picker that starts on the given Calendar's date and writes the picked date into a
 * TextView.
 */
package com.velrito.maroon.monkey.utils

import android.app.DatePickerDialog
import android.content.Context
import android.widget.TextView
import java.util.Calendar

/**
 *  弹窗工具类
 */
object DialogUtils {

    /**
     * 日期选择弹窗
     */
    fun showDateDialog(context: Context, textView: TextView, calendar: Calendar = Calendar.getInstance()) {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Picker months start at 0, so m + 1 is shown, padded to two digits; m = 0 and d = 5 give
        // y-01-05.
        DatePickerDialog(context, { _, y, m, d ->
            textView.text = "$y-${"%02d".format(m + 1)}-${"%02d".format(d)}"
        }, year, month, day).show()
    }
}
