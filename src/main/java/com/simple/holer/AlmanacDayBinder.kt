/*
 * Shows one almanac day card in a multitype list. The holder fills itself with today when created
 * and redraws whenever onDateChange gets a new Calendar. The arrows do not redraw directly: they
 * push the neighbouring day into the activity-scoped AlmanacDateViewModel, and the new date comes
 * back through onDateChange. calTemp holds the shown date, which the arrow handlers and the ganzhi
 * callback share.
 */
package com.simple.holer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ralrazo.CommData.DateInfo
import com.drakeet.multitype.ItemViewBinder
import com.simple.calendar.vm.AlmanacDateViewModel
import com.simple.holer.bean.AlmanacDayBean
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarUtil
import com.simple.libcalendar.LunarCalendar
import com.simple.util.CalendarInfo
import com.simple.widget.os.lastClickTime
import com.velrito.calendar.R

class AlmanacDayBinder : ItemViewBinder<AlmanacDayBean, AlmanacDayBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.layout_h_almanac_day, parent, false)
        // onBindViewHolder ignores the bean, so this is the only initial fill; later dates arrive
        // only through onDateChange.
        return ViewHolder(root).also { it.onDateChange(CalendarUtil.getNow()) }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AlmanacDayBean) {
    }

    class ViewHolder(itemView: View) : BaseAlmanacBinder(itemView) {
        var tvDay: TextView = itemView.findViewById(R.id.tvDay)
        var tvAlmanacDay: TextView = itemView.findViewById(R.id.tvAlmanacDay)
        var tvGanZi: TextView = itemView.findViewById(R.id.tvGanZi)

        var layerSolarTerm: FrameLayout = itemView.findViewById(R.id.layerSolarTerm)
        var tvSolarTerm: TextView = itemView.findViewById(R.id.tvSolarTerm)

        var ivDayPre: ImageView = itemView.findViewById(R.id.ivDayPre)
        var ivDayNext: ImageView = itemView.findViewById(R.id.ivDayNext)

        init {
            // clicks within 500 ms of the last accepted click are ignored
            ivDayPre.setOnClickListener {
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    // The ViewModel belongs to the hosting activity, so everything there shares
                    // one selected date; the cast throws if the context is not a FragmentActivity.
                    ViewModelProvider(itemView.context as FragmentActivity)
                        .get(AlmanacDateViewModel::class.java)
                        .setSelectDate(CalendarUtil.getPreCalendar(calTemp))
                    // lastClickTime is shared rather than per holder and is updated only on
                    // accepted clicks, so a tap on either arrow also blocks the other for 500 ms.
                    lastClickTime = System.currentTimeMillis()
                }
            }
            ivDayNext.setOnClickListener {
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    ViewModelProvider(itemView.context as FragmentActivity)
                        .get(AlmanacDateViewModel::class.java)
                        .setSelectDate(CalendarUtil.getNextCalendar(calTemp))
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }

        /**
         * Declared after the init block, but the click lambdas read it only when tapped, so they
         * step from the date most recently shown.
         */
        var calTemp: Calendar = CalendarUtil.getNow()

        override fun onDateChange(cal: Calendar) {
            calTemp = cal
            LunarCalendar.setupLunarCalendar(cal)
            tvDay.text = "${cal.year}年${cal.month}月${cal.day}日"
            tvAlmanacDay.text = "${cal.lunarMonthString}${cal.lunarDayString}"
            tvSolarTerm.apply {
                // A null or empty solar term hides the whole frame instead of showing a blank
                // label.
                if (cal.solarTerm.isNullOrEmpty()) {
                    layerSolarTerm.visibility = View.GONE
                } else {
                    text = cal.solarTerm
                    layerSolarTerm.visibility = View.VISIBLE
                }
            }
            CalendarInfo.callCalInfo({
                // With no result the ganzhi line keeps its previous text; a date changed since
                // (the creation-time today, a quick tap) is not written over the newer one.
                if (it.result != null && cal === calTemp) {
                    bindGzData(it.result, cal)
                }
                null
            })
        }

        fun bindGzData(calInfo: CalendarInfo, calendar: Calendar) {
            val now = CalendarUtil.getNow()
            // Every lookup below uses this one solar-date key built from the calendar's year,
            // month and day.
            val date = DateInfo(calendar.year, calendar.month, calendar.day)
            val lunarInfo = calInfo.GetLunarInfoByYanLi(date)
            val month = calInfo.GetLlGZMonth(date)
            val day = calInfo.GetLlGZDay(date)
            val week = calInfo.GetNWeekInYear(false, date)
            val weekDay = CalendarInfo.DayOfWeek(date)
            if (now == calendar) {
                val s = day.substring(0, 1)
                calInfo.GetLlGZHourFrom24Timer(s, now.hour)
            }
            // Produces "<tiangan><dizhi>年 <month>月 <day>日 属【<shenxiao>】<weekDay>  第<week>周", with
            // two spaces before the week number.
            tvGanZi.text = "${lunarInfo.tiangan}${lunarInfo.dizhi}年 ${month}月 ${day}日 属【${lunarInfo.shenxiao}】${weekDay}" +
                    "  第${week}周"

        }
    }
}
