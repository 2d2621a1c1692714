/*
 * Binds one JrItemBean to a row showing its Gregorian date, weekday, lunar date, twelve-god and
 * lunar-mansion names, a ganzhi/zodiac line and a relative-day label. onCreateViewHolder inflates
 * the row, and onBindViewHolder hands each item to the holder's bindData, which fills the
 * synchronous fields first. The ganzhi line arrives later through a bolts callback. The view's tag
 * is shared with that callback so that a late result can tell whether the holder still shows the
 * same item.
 */
package com.simple.holer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bolts.Continuation
import bolts.Task

import com.ralrazo.control.CalendarContext
import com.drakeet.multitype.ItemViewBinder
import com.simple.holer.bean.JrItemBean
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarUtil
import com.simple.libcalendar.LunarCalendar
import com.simple.util.CalendarInfo
import com.velrito.calendar.R

class JrItemBinder : ItemViewBinder<JrItemBean, JrItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: JrItemBean) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.layout_h_jr_item, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvYearMonth = itemView.findViewById<TextView>(R.id.tvYearMonth)
        var tvDay = itemView.findViewById<TextView>(R.id.tvDay)
        var tvWeek = itemView.findViewById<TextView>(R.id.tvWeek)
        var tvLunar = itemView.findViewById<TextView>(R.id.tvLunar)
        var tvGanziDay = itemView.findViewById<TextView>(R.id.tvGanziDay)
        var tvZhiShen = itemView.findViewById<TextView>(R.id.tvZhiShen)
        var tv12Zhi = itemView.findViewById<TextView>(R.id.tv12Zhi)
        var tvXinXiu = itemView.findViewById<TextView>(R.id.tvXinXiu)
        var tvDayAfter = itemView.findViewById<TextView>(R.id.tvDayAfter)

        var mCalendarMgr: CalendarContext = CalendarContext.getInstance(itemView.context)

        fun bindData(item: JrItemBean) {

            // Both CalendarContext calls run before the strJianChu and str28Star fields of item.yj
            // are read below, and their return values are not used here.
            mCalendarMgr.Get_CoustoMdl_Interface().GetCYJResult(item.di, item.yj)

            mCalendarMgr.Get_CoustoMdl_Interface().getYJCInfo(item.di, item.yj)

            tvYearMonth.setText("${item.di.year}年${item.di.month}月")
            tvDay.setText("${item.di.day}")
            tvWeek.setText(CalendarInfo.DayOfWeek(item.di))
            // A libcalendar Calendar is built from item.di so LunarCalendar can fill its lunar
            // month and day strings; the same object is reused below for the day difference.
            val calendar = Calendar()
            calendar.year = item.di.year
            calendar.month = item.di.month
            calendar.day = item.di.day
            LunarCalendar.setupLunarCalendar(calendar)
            tvLunar.setText("农历 ${calendar.lunarMonthString}${calendar.lunarDayString}")
            tv12Zhi.setText("十二神：${item.yj.strJianChu}")
            tvXinXiu.setText("星宿：${item.yj.str28Star}")
            // The ganzhi line is set inside this callback, only while the holder still shows item.
            tvGanziDay.tag = item
            CalendarInfo.callCalInfo(object : Continuation<CalendarInfo, Void> {
                override fun then(task: Task<CalendarInfo>?): Void? {
                    // The check uses reference identity, so even an equal but distinct bean
                    // instance bound later drops this result.
                    if (tvGanziDay.tag !== item) return null
                    // Throws if the task or its result is null; there is no fallback text for the
                    // ganzhi line.
                    val calInfo = task?.result!!
                    val info = calInfo.GetLunarInfoByYanLi(item.di)
                    val llGZMonth = calInfo.GetLlGZMonth(item.di)
                    val llGZDay = calInfo.GetLlGZDay(item.di)
                    val xinZuoValue = calInfo.GetXinZuoValue(item.di)
                    tvGanziDay.setText("${xinZuoValue}座 ${info.tiangan}${info.dizhi}年 ${llGZMonth}月 ${llGZDay}日【属${info.shenxiao}】")
                    return null
                }
            })


            // The difference runs from today to the item's date, for example -1 for tomorrow,
            // which formatDay turns into "明天".
            val differ = CalendarUtil.differ(CalendarUtil.getNow(), calendar)
            tvDayAfter.setText(formatDay(differ))
        }

        // num is today minus the date: positive for past days, negative for upcoming ones
        fun formatDay(num: Int): String {
            // Worked values: 3 gives "3天前", -5 gives "5天后", and 0, -1 and -2 get their own words.
            if (num == 0) return "今天"
            if (num == -1) return "明天"
            if (num == -2) return "后天"
            return if (num > 0) {
                "${num}天前"
            } else "${Math.abs(num)}天后"
        }

    }
}
