/*
 * Builds a three-wheel day, hour and minute picker whose day wheel covers one year of dates,
 * starting from selCalendar and wrapping within that year. mDays holds the wheel labels and
 * mDayValues holds the matching Calendar objects, kept in the same order. Each wheel's selection
 * listener reads the other two wheels and reports a Calendar, hour and minute to the registered
 * DayTimeSelectedListener. Calling setLunar or setSelected rebuilds both lists through loadDays.
 * The labels use solar or lunar format depending on isLunar.
 */
package com.simple.picker.date

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarUtil
import com.simple.libcalendar.LunarCalendar
import com.simple.libcalendar.LunarUtil
import com.simple.libcalendar.R
import com.simple.picker.WheelPicker
import kotlinx.android.synthetic.main.layout_day_time_picker.view.*

class DayTimePicker : LinearLayout {

    // Index i of this list is the label of wheel position i, and the listeners use that same index
    // in mDayValues, so both lists must always be filled together.
    private var mDays: MutableList<String> = ArrayList()
    private var mDayValues: MutableList<Calendar> = ArrayList()

    // Always the first day on the wheel after loadDays. Assigning it directly does not rebuild the
    // wheel; setSelected does.
    var selCalendar: Calendar = CalendarUtil.getNow()

    // Cursor that loadDays moves one day at a time through the year.
    private var temp: Calendar? = null

    private var isLunar: Boolean = false
    private var onDayTimeSelectedListener: DayTimeSelectedListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    fun setLunar(lunar: Boolean) {
        this.isLunar = lunar
        // Rebuilds the lists so the existing days get labels in the new format.
        this.loadDays()
    }

    fun setOnDayTimeSelectedListener(listener: DayTimeSelectedListener) {
        onDayTimeSelectedListener = listener
    }

    fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_day_time_picker, this)
        // Fills the day wheel before any listener exists, so this first load reports nothing.
        loadDays()
        // 设置选择改变监听
        wheelDay.setOnItemSelectedListener { picker, o, i ->
            onDayTimeSelectedListener?.onSelected(
                mDayValues[i],
                wheelHour.data[wheelHour.currentItemPosition].toString().toInt(),
                wheelMinute.data[wheelMinute.currentItemPosition].toString().toInt()
            )
        }

        // The hour comes from the selected item o, parsed as an Int from its text, and the day
        // comes from the day wheel's current position.
        wheelHour.setOnItemSelectedListener { picker, o, i ->
            onDayTimeSelectedListener?.onSelected(
                mDayValues[wheelDay.currentItemPosition],
                o.toString().toInt(),
                wheelMinute.data[wheelMinute.currentItemPosition].toString().toInt()
            )
        }

        wheelMinute.setOnItemSelectedListener { picker, o, i ->
            onDayTimeSelectedListener?.onSelected(
                mDayValues[wheelDay.currentItemPosition],
                wheelHour.data[wheelHour.currentItemPosition].toString().toInt(),
                o.toString().toInt()
            )
        }
    }

    /**
     * 设置选中的时间
     */
    fun setSelected(calendar: Calendar, hour: Int, min: Int) {
        this.selCalendar = calendar
        // hour and min are used as wheel positions and are not looked up in the wheel data.
        wheelHour.setSelectedItemPosition(hour)
        wheelMinute.setSelectedItemPosition(min)
        // Runs after selCalendar is set, so the chosen day lands at position 0.
        loadDays()
    }

    fun loadDays() {
        mDays.clear()
        mDayValues.clear()

        val dayString = getDayString(this.selCalendar)

        this.temp = this.selCalendar
        mDays.add(dayString)
        // The selection is added before the loop, so the loop's stop condition does not add it
        // twice.
        mDayValues.add(this.selCalendar)

        while (true) {
            this.temp = CalendarUtil.getNextCalendar(temp)
            // On passing the last day of the selected year, it jumps back to that year's first
            // day (before the check, so a 1 January selection ends here too). Later dates are never
            // added. For a selection in mid-March, the list runs to Dec 31, then Jan 1 through the
            // day before the selection.
            if (this.temp!!.year > selCalendar.year) {
                this.temp = CalendarUtil.getYearFirstDay(selCalendar.year)
            }
            Log.d("loadDays", CalendarUtil.differ(this.temp, this.selCalendar).toString())
            // The loop stops only when the cursor has cycled back to the selected day.
            if (CalendarUtil.differ(this.temp, this.selCalendar) == 0) {
                break
            }
            mDays.add(getDayString(this.temp!!))
            mDayValues.add(this.temp!!)
        }
        // Both lists are complete here, so the wheel shows every label at once.
        wheelDay.data = mDays
    }

    fun getDayString(calendar: Calendar): String {
        return if (isLunar) {
            val lunarDate =
                LunarUtil.solarToLunar(calendar.year, calendar.month, calendar.day)
            LunarCalendar.numToChineseMonth(
                lunarDate[1],
                lunarDate[3]
            ) + LunarCalendar.numToChinese(
                lunarDate[1], lunarDate[2],
                lunarDate[3]
            ) + " " + calendar.weekString
        } else {
            // For example, month 3 and day 15 give 3月15日 followed by a space and weekString.
            calendar.month.toString() + "月" +
                    calendar.day + "日 " +
                    calendar.weekString
        }
    }

    // Declared as a fun interface, so callers can pass a lambda.
    fun interface DayTimeSelectedListener {
        fun onSelected(calendar: Calendar, hour: Int, min: Int)
    }
}
