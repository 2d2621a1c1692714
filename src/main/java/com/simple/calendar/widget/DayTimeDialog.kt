/*
 * Bottom-anchored, full-width dialog for picking a calendar day plus an hour and minute. Chained
 * setters seed currCal, currHour, currMin and the title before showing, and onCreate pushes these
 * values into the DayTimePicker. The picker's callback writes each new choice back into the same
 * fields. Confirm reports the fields as they stand and then dismisses, while cancel only
 * dismisses. Both buttons use the imported lastClickTime as a click guard.
 */
package com.simple.calendar.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.simple.calendar.R
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarUtil
import com.simple.picker.date.DayTimePicker
import com.simple.widget.Views
import com.simple.widget.os.lastClickTime

class DayTimeDialog(context: Context) : Dialog(context, R.style.pickerDialog) {

    var currCal = CalendarUtil.getNow()
    var currHour = 0
    var currMin = 0
    var selectedListener: TimeSelectedListener? = null
    var titleString = ""

    fun setListener(listener: TimeSelectedListener): DayTimeDialog {
        selectedListener = listener
        return this
    }

    fun setTitle(title: String): DayTimeDialog {
        titleString = title
        return this
    }

    /**
     * setCal, setHour and setMin only seed the picker when called before the first show, because
     * onCreate copies them into it once.
     */
    fun setCal(calendar: Calendar): DayTimeDialog {
        currCal = calendar
        return this
    }

    fun setHour(hour: Int): DayTimeDialog {
        currHour = hour
        return this
    }

    fun setMin(min: Int): DayTimeDialog {
        currMin = min
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setGravity(Gravity.BOTTOM)
        // Reassigning the attributes object is what applies the new width to the window.
        window!!.attributes.apply {
            width = Views.screenWidth(context)
            window!!.attributes = this
        }

        setContentView(R.layout.layout_day_time_dialog)
        if (titleString.isNotEmpty()) {
            findViewById<TextView>(R.id.tvTitle).text = titleString
            findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
        }
        // Clicks within 500 ms of the last handled click are ignored
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime > 500) {
                dismiss()
                lastClickTime = System.currentTimeMillis()
            }
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime > 500) {
                // With no listener, confirm just closes the dialog. If the picker never reported a
                // change, the listener receives the preset values.
                selectedListener?.onConfirm(currCal, currHour, currMin)
                dismiss()
                lastClickTime = System.currentTimeMillis()
            }
        }
        findViewById<DayTimePicker>(R.id.dayTimePicker).setSelected(currCal, currHour, currMin)
        findViewById<DayTimePicker>(R.id.dayTimePicker).setOnDayTimeSelectedListener { cal, hour, min ->
            currCal = cal
            currMin = min
            currHour = hour
            // Hour and minute are zero-padded to two digits, so hour 9 and minute 5 append "
            // 09:05" to the date text.
            findViewById<TextView>(R.id.tvSelectValue).text = cal.toCString() + String.format(" %02d", hour) + ":" + String.format("%02d", min)
        }
        findViewById<SwitchCompat>(R.id.lunarSwitch).setOnCheckedChangeListener { _, isChecked ->
            findViewById<DayTimePicker>(R.id.dayTimePicker).setLunar(isChecked)
        }
    }

    interface TimeSelectedListener {
        fun onConfirm(calendar: Calendar, hour: Int, min: Int)
    }
}
