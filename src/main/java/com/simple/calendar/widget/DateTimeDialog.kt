/*
 * Shows a bottom sheet with a DateTimePicker and returns the chosen Calendar to a
 * DateSelectedListener. The chainable setters store the title, listener and start date in fields
 * that onCreate reads, so they must be called before the dialog is first shown. The picker's
 * selection callback keeps currCal current. Confirm passes that value on and then dismisses, while
 * Cancel only dismisses.
 */
package com.simple.calendar.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.simple.calendar.R
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarUtil
import com.simple.picker.date.DateTimePicker
import com.simple.widget.os.lastClickTime

class DateTimeDialog(context: Context) : Dialog(context, R.style.pickerDialog) {
  var selectedListener: DateSelectedListener? = null
  var titleString: String = ""
  /**
   * Defaults to the current time when setCal is never called, and it is the value handed to
   * onConfirm.
   */
  var currCal = CalendarUtil.getNow()

  interface DateSelectedListener {
    fun onConfirm(calendar: Calendar)
  }

  fun setListener(listener: DateSelectedListener): DateTimeDialog {
    selectedListener = listener
    return this
  }

  fun setTitle(title: String): DateTimeDialog {
    titleString = title
    return this
  }

  fun setCal(calendar: Calendar): DateTimeDialog {
    currCal = calendar
    return this
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Gravity, padding and full width are set on the window before the content view, so the sheet
    // spans the screen edge to edge at the bottom.
    window!!.setGravity(Gravity.BOTTOM)
    window!!.decorView.setPadding(0, 0, 0, 0)

    val params = window!!.attributes
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    window!!.attributes = params

    setContentView(R.layout.layout_date_dialog)

    // An empty title leaves tvTitle at the visibility its layout gives it.
    if (titleString.isNotEmpty()) {
      findViewById<TextView>(R.id.tvTitle).text = titleString
      findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
    }

    findViewById<TextView>(R.id.tvCancel).setOnClickListener {
      if (System.currentTimeMillis() - lastClickTime > 500L) {
        dismiss()
        lastClickTime = System.currentTimeMillis()
      }
    }

    findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
      // Clicks within 500 ms of the shared lastClickTime are ignored, which keeps a double tap
      // from confirming twice.
      if (System.currentTimeMillis() - lastClickTime > 500L) {
        selectedListener?.onConfirm(currCal)
        dismiss()
        lastClickTime = System.currentTimeMillis()
      }
    }

    findViewById<DateTimePicker>(R.id.dayTimePicker).setCurrentDay(currCal)
    findViewById<DateTimePicker>(R.id.dayTimePicker).setSelectedListener(object: DateTimePicker.OnDateTimeSelectedListener {
      override fun onSelected(calendar: Calendar) {
        currCal = calendar
        findViewById<TextView>(R.id.tvSelectValue).text = calendar.toCString()
      }
    })
    findViewById<TextView>(R.id.tvSelectValue).text = "${currCal.toCString()}"
    findViewById<SwitchCompat>(R.id.lunarSwitch).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
      // Switching modes only changes the picker's display, and currCal keeps its value until the
      // picker reports a new selection.
      override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // 切换公历/农历
        findViewById<DateTimePicker>(R.id.dayTimePicker).setLunar(isChecked)
      }

    })

  }
}
