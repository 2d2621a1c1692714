/*
 * Shows a date as three linked wheels (year, month and day) limited to a range that defaults to
 * 1901-01-01 through 2099-12-31, and keeps the chosen date in one Calendar. loadDays clamps that
 * date into the range, fills the year list, rebuilds the month and day lists for it and scrolls
 * each wheel to it. Scrolling the year rebuilds months and days, and scrolling the month rebuilds
 * days. Every wheel handler writes its values and weekday into the same Calendar before passing it
 * to the listener. setMinDay and setMaxDay leave the wheels as they are, so a reload through
 * loadDays, setCurrentDay or setLunar must follow them.
 */
package com.simple.picker.date

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarUtil
import com.simple.libcalendar.LunarCalendar
import com.simple.libcalendar.LunarUtil
import com.simple.libcalendar.R
import com.simple.picker.WheelPicker

class DateTimePicker : LinearLayout {
    private var onDateTimeSelectedListener: OnDateTimeSelectedListener? = null
    private var minCal: Calendar = CalendarUtil.getNow()
    private var maxCal: Calendar = CalendarUtil.getNow()
    /**
     * Current selection, created on demand by getCurrentDay. The wheel handlers change this one
     * object in place and hand it to the listener, so a listener that keeps it sees later changes.
     */
    private var temp: Calendar? = null
    private var isLunar = false
    /**
     * mYears, mMonth and mDays hold plain numbers as strings in wheel order. Handlers look values
     * up by a wheel's currentItemPosition, and mDays keeps solar day numbers even when the day
     * wheel shows lunar labels.
     */
    private var mYears: MutableList<String> = mutableListOf()
    private var mMonth: MutableList<String> = mutableListOf()
    private var mDays: MutableList<String> = mutableListOf()

    /**
     * Returns the live selection, not a copy, so changes made by the caller also change what later
     * handlers write to and report.
     */
    fun getCurrentDay(): Calendar {
        if (temp == null) {
            temp = CalendarUtil.getNow()
        }
        return temp!!
    }

    /**
     * A reload is needed because only refreshDay chooses between solar numbers and lunar labels.
     */
    fun setLunar(lunar: Boolean): DateTimePicker {
        isLunar = lunar
        loadDays()
        return this
    }

    private fun initMinDay() {
        minCal.year = 1901
        minCal.month = 1
        minCal.day = 1
        minCal.hour = 0
    }

    private fun initMaxDay() {
        maxCal.year = 2099
        maxCal.month = 12
        maxCal.day = 31
        maxCal.hour = 23
    }

    fun setMaxDay(max: Calendar): DateTimePicker {
        maxCal = max
        // maxCal is the caller's object, so these corrections change it too. A year outside
        // 1901..2099 keeps its month and day, e.g. 2200-05-10 becomes 2099-05-10.
        if (maxCal.year > 2099 || maxCal.year < 1901) {
            maxCal.year = 2099
        }
        // A bound that falls before minCal is reset to 2099-12-31, hour 23. The wheels keep their
        // old lists until the next reload.
        if (maxCal.differ(minCal) < 0) {
            initMaxDay()
        }
        return this
    }

    fun setMinDay(min: Calendar): DateTimePicker {
        minCal = min
        // Mirrors setMaxDay: an out-of-range year becomes 1901, and a bound after maxCal is reset
        // to 1901-01-01, hour 0, in the caller's object.
        if (minCal.year > 2099 || minCal.year < 1901) {
            minCal.year = 1901
        }
        if (minCal.differ(maxCal) > 0) {
            initMinDay()
        }
        return this
    }

    fun setCurrentDay(day: Calendar): DateTimePicker {
        // The wheels are reloaded at once, so a date outside the range is clamped here. A copy, so
        // scrolling never changes the caller's day.
        temp = CalendarUtil.of(day.year, day.month, day.day)
        // Only year, month and day are taken from the given day; loadDays then clamps and scrolls
        // to it.
        loadDays()
        return this
    }

    interface OnDateTimeSelectedListener {
        /**
         * 选中回调
         *
         * Item被选中
         * @param calendar DateTime
         */
        fun onSelected(calendar: Calendar)
    }

    constructor(context: Context) : super(context) {
        // The bounds must be set before init, since init calls loadDays, which clamps to them and
        // builds the lists from them.
        initMinDay()
        initMaxDay()
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initMinDay()
        initMaxDay()
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initMinDay()
        initMaxDay()
        init(context)
    }

    fun loadDays() {
        //默认滚轮选中时间
        if (getCurrentDay().differ(minCal) < 0) {
            // Clamping makes a fresh Calendar from the bound's date, e.g. with minCal 2000-03-15 a
            // current day of 1999-01-01 becomes 2000-03-15.
            temp = CalendarUtil.of(minCal.year, minCal.month, minCal.day)
        }
        //大于最大时间时取最大时间
        if (getCurrentDay().differ(maxCal) > 0) {
            temp = CalendarUtil.of(maxCal.year, maxCal.month, maxCal.day)
        }
        mYears.clear()
        // The range is inclusive, so the default bounds give 199 years.
        for (y in minCal.year..maxCal.year) {
            mYears.add(y.toString())
        }
        findViewById<WheelPicker>(R.id.wheelYear).run {
            setData(mYears)
        }
        // Months and days are built for the clamped date before scrolling, since the positions
        // come from indexOf on those rebuilt lists.
        refreshMonth(temp!!.year)
        refreshDay(temp!!.year, temp!!.month)
        //wheel滚动至当前时间
        temp?.run {
            findViewById<WheelPicker>(R.id.wheelYear).run {
                setSelectedItemPosition(mYears.indexOf(year.toString()), false)
            }
            findViewById<WheelPicker>(R.id.wheelMonth).run {
                setSelectedItemPosition(mMonth.indexOf(month.toString()), false)
            }
            findViewById<WheelPicker>(R.id.wheelDay).run {
                setSelectedItemPosition(mDays.indexOf(day.toString()), false)
            }
        }
    }

    private fun refreshDay(year: Int, month: Int) {
        val daysInMonth = CalendarUtil.getMonthLastDay(year, month)
        mDays.clear()
        // maxDay is an exclusive limit and minDay an inclusive one, and each is tighter than the
        // whole month only in the bound's own year and month. E.g. with minCal 2024-02-10 and a
        // 29-day month, days 10 to 29 are kept.
        val maxDay = when {
            maxCal.year == year && maxCal.month == month -> maxCal.day + 1
            else -> daysInMonth + 1
        }
        val minDay = when {
            minCal.year == year && minCal.month == month -> minCal.day
            else -> 1 - 1
        }
        for (d in 1..daysInMonth) {
            if (d >= minDay && d < maxDay) {
                mDays.add(d.toString())
            }
        }
        findViewById<WheelPicker>(R.id.wheelDay).run {
            // 农历: each day shows its lunar month and day
            setData(if (isLunar) mDays.map { d -> LunarUtil.solarToLunar(year, month, d.toInt()).let { LunarCalendar.numToChineseMonth(it[1], it[3]) + LunarCalendar.numToChinese(it[1], it[2], it[3]) } } else mDays)
            // Only a full month wraps around; a month cut by a bound stops at its ends.
            setCyclic(mDays.size == daysInMonth)
        }
    }

    private fun refreshMonth(year: Int) {
        mMonth.clear()
        val monthsInYear = 12
        // minMonth holds the bound's month minus one and the test adds one back, so both ends are
        // kept. With maxCal 2025-06, the year 2025 gets months 1 to 6 and no wrap.
        val maxMonth = when {
            maxCal.year == year -> maxCal.month + 1
            else -> monthsInYear + 1
        }
        val minMonth = when {
            minCal.year == year -> minCal.month - 1
            else -> 1 - 1
        }
        for (m in 1..monthsInYear) {
            if (m >= minMonth + 1 && m < maxMonth) mMonth.add(m.toString())
        }
        findViewById<WheelPicker>(R.id.wheelMonth).run {
            setData(mMonth)
            setCyclic(mMonth.size == monthsInYear)
        }
    }

    fun init(context: Context) {
        // The layout must be inflated first, since loadDays and the handlers find the wheels by id
        // inside this view.
        LayoutInflater.from(context).inflate(R.layout.layout_date_picker, this)
        loadDays()
        //绑定滚轮滚动事件
        findViewById<WheelPicker>(R.id.wheelYear).run {
            setOnItemSelectedListener(object :
                WheelPicker.OnItemSelectedListener {
                override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
                    // Months are rebuilt before days because the day range uses the month at the
                    // month wheel's position in the new mMonth.
                    refreshMonth(data.toString().toInt())
                    refreshDay(data.toString().toInt(), mMonth[this@DateTimePicker.findViewById<WheelPicker>(R.id.wheelMonth).currentItemPosition].toInt())
                    // Year, month and day are all rewritten here, because a year change can shift
                    // the month and day lists under the wheels.
                    temp?.run {
                        year = data.toString().toInt()
                        month = mMonth[this@DateTimePicker.findViewById<WheelPicker>(R.id.wheelMonth).currentItemPosition].toInt()
                        day = mDays[this@DateTimePicker.findViewById<WheelPicker>(R.id.wheelDay).currentItemPosition].toInt()
                        week = CalendarUtil.getWeekFormCalendar(this)
                        onDateTimeSelectedListener?.onSelected(this)
                    }
                }
            })
        }
        findViewById<WheelPicker>(R.id.wheelMonth).run {
            setOnItemSelectedListener(object :
                WheelPicker.OnItemSelectedListener {
                override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
                    // The year is read from the year wheel's position, since this handler gets
                    // only the month.
                    refreshDay(
                        mYears[this@DateTimePicker.findViewById<WheelPicker>(R.id.wheelYear).currentItemPosition].toInt(),
                        data.toString().toInt()
                    )
                    temp?.run {
                        month = data.toString().toInt()
                        day = mDays[this@DateTimePicker.findViewById<WheelPicker>(R.id.wheelDay).currentItemPosition].toInt()
                        week = CalendarUtil.getWeekFormCalendar(this)
                        onDateTimeSelectedListener?.onSelected(this)
                    }
                }
            })
        }
        findViewById<WheelPicker>(R.id.wheelDay).run {
            setOnItemSelectedListener(object :
                WheelPicker.OnItemSelectedListener {
                override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
                    // Only day and weekday change here; year and month were already written by the
                    // other handlers or by loadDays.
                    temp?.run {
                        this.day = mDays[this@DateTimePicker.findViewById<WheelPicker>(R.id.wheelDay).currentItemPosition].toInt()
                        week = CalendarUtil.getWeekFormCalendar(this)
                        onDateTimeSelectedListener?.onSelected(this)
                    }
                }
            })
        }
    }

    /**
     * 绑定WheelPicker选中事件
     *
     * @param listener OnDateTimeSelectedListener
     */
    fun setSelectedListener(listener: OnDateTimeSelectedListener) {
        // Only one listener is kept; a new call replaces the previous one. It receives the shared
        // selection object itself.
        this.onDateTimeSelectedListener = listener
    }
}
