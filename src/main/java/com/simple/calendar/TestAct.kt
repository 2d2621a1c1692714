/*
 * Test screen with two buttons that open the calendar pickers. One opens a DateTimeDialog preset
 * to now and logs the confirmed date. The other opens a DayTimeDialog preset to now's date and
 * hour, and logs the date with the chosen hour and minute.
 */
package com.simple.calendar

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import com.simple.calendar.widget.DateTimeDialog
import com.simple.calendar.widget.DayTimeDialog
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarUtil
import com.simple.widget.ACActivity
import com.simple.widget.os.lastClickTime
import com.simple.widget.os.onClick

class TestAct : ACActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_test)
        val btnSave = findViewById<Button>(R.id.btnShow)
        btnSave.setOnClickListener(object : View.OnClickListener {
            // Clicks within 500 ms of the last recorded click are ignored.
            private val duration = 500L
            override fun onClick(v: View?) {
                // lastClickTime is updated only when the dialog opens, so repeated taps inside the
                // 500 ms window do not stack dialogs.
                if (System.currentTimeMillis() - lastClickTime > duration) {
                    val dp = DateTimeDialog(this@TestAct)
                    dp.setCal(CalendarUtil.getNow())
                        .setTitle("选择日期")
                        .setListener(object : DateTimeDialog.DateSelectedListener {
                            override fun onConfirm(cal: Calendar) {
                                Log.d("选中日期", cal.toCString())
                            }
                        })
                        .show()
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })
        // The day + hour + minute picker, opened on now
        findViewById<Button>(R.id.btnShowDayTime).onClick {
            val now = CalendarUtil.getNow()
            // Only the hour is passed from now; no minute is set here.
            DayTimeDialog(this).setCal(now).setHour(now.hour)
                .setTitle("选择时间")
                .setListener(object : DayTimeDialog.TimeSelectedListener {
                    override fun onConfirm(calendar: Calendar, hour: Int, min: Int) {
                        // %02d pads each part to two digits; for example, hour 9 and min 5 log "
                        // 09:05" after the date.
                        Log.d("选中时间", calendar.toCString() + String.format(" %02d:%02d", hour, min))
                    }
                })
                .show()
        }
    }
}
