/*
 * Builds the per-hour 吉/凶 entries for cal's date on a background thread and shows them on the UI
 * thread. refreshData asks the calendar engine for the day's YjcInfo and turns each hour into a
 * TimeJxBean with an explanation. showAll then lets bindLocaData copy list into mLocaDatas.
 */
package com.simple.calendar.provider

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.ralrazo.CommData.DateInfo
import com.ralrazo.CommData.HuangLiExplainInfo
import com.ralrazo.CommData.YjcInfo
import com.ralrazo.control.CalendarContext
import com.simple.holer.BaseProvider
import com.simple.holer.bean.TimeJxBean
import com.simple.libcalendar.Calendar
import java.util.Vector
import java.util.concurrent.Callable

class TimeJxProvider(context: Context, recyclerView: RecyclerView, cal: Calendar) :
    BaseProvider(context, recyclerView) {
    var cal: Calendar = cal
    var mCalendarMgr: CalendarContext = CalendarContext.getInstance(context)
    var list = mutableListOf<TimeJxBean>()

    fun refreshData() {
        Task.call(Callable {
            val di = DateInfo(cal.year, cal.month, cal.day)
            val yjc = YjcInfo()
            mCalendarMgr.Get_CoustoMdl_Interface().GetCYJResult(
                di,
                yjc
            )
            mCalendarMgr.Get_CoustoMdl_Interface().getYJCInfo(di, yjc)
            list.clear()
            yjc.arrayJiXHours.forEachIndexed { index, s ->
                val type = if (yjc.arrayJiXiong[index].contains("（凶）")) {
                    2
                } else 3
                val desc = Vector<HuangLiExplainInfo>()
                mCalendarMgr.Get_CoustoMdl_Interface().GetHuangLiExplanation(
                    type,
                    yjc.arrayJiXiong[index].replace("（吉）", "")
                        .replace("（凶）", ""),
                    desc
                )
                // desc[0] requires the lookup to have returned at least one explanation; otherwise
                // this throws inside the task. arrayJiXHours and arrayJiXiong are read by the same
                // index.
                list.add(
                    TimeJxBean(
                        s, yjc.arrayJiXiong[index],
                        desc[0].describe, false
                    )
                )
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith({
            showAll()
            null
        }, Task.UI_THREAD_EXECUTOR)
    }


    override fun bindLocaData() {
        mLocaDatas.clear()
        mLocaDatas.addAll(list)
    }
}
