/*
 * Screen that looks up the explanation for the term passed in the "jrName" extra and lists results
 * for it over a date range. The lookup runs on a background thread. On the UI thread it either
 * shows a toast and closes, or fills in the name and a JrSelectProvider on the RecyclerView. A
 * shared JrTimeSection held in data is the current query. The date pickers and the weekend switch
 * change it, push it to the provider again and redraw the labels through bindData. None of these
 * controls does anything until the first bindData call sets data.
 */
package com.simple.calendar.zj

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import bolts.Task
import com.ralrazo.CommData.HuangLiExplainInfo
import com.ralrazo.control.CalendarContext
import com.simple.calendar.R
import com.simple.calendar.provider.JrSelectProvider
import com.simple.calendar.widget.BaseAct
import com.simple.calendar.widget.DateTimeDialog
import com.simple.holer.bean.JrTimeSection
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarUtil
import com.simple.libcalendar.LunarCalendar
import com.simple.widget.os.lastClickTime
import com.simple.widget.os.toast
import java.util.concurrent.Callable

class ZheJiSelectAct : BaseAct() {

    var mCalendarMgr: CalendarContext = CalendarContext.getInstance(this)

    var provider: JrSelectProvider? = null
    /**
     * Current query section. It stays null until the lookup succeeds, so the date and weekend
     * handlers skip their work before then.
     */
    var data: JrTimeSection? = null
    var jiName: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zheji_select)

        // Clicks within 500 ms of the previous one are ignored
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    onBackPressed()
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })

        // toString on a missing extra gives the text "null" rather than throwing, so the lookup
        // still runs and most likely finds nothing.
        jiName = intent.getStringExtra("jrName").toString()
        bindClick()

        // Runs on the background executor. GetHuangLiYiJiExplanation fills info in place and
        // returns whether an entry was found, so info is returned only when it holds data.
        fun findJiName(): HuangLiExplainInfo? {
            val info = HuangLiExplainInfo()
            val has = mCalendarMgr.Get_CoustoMdl_Interface().GetHuangLiYiJiExplanation(0, jiName, info)
            return if (has) {
                info
            } else {
                null
            }
        }
        // The continuation runs on the UI thread because it touches views or finishes the
        // activity. A missing result or an empty modernName counts as not found.
        Task.call(Callable { findJiName() }, Task.BACKGROUND_EXECUTOR).continueWith({ task ->
            if (task.result == null || task.result!!.modernName.isEmpty()) {
                toast("未查询到相关宜忌内容")
                finish()
            } else {
                bindJiName(task.result!!)
            }
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Builds the first query: from now until four months later, with the weekend filter off.
     * bindData then stores it as data.
     */
    fun bindJiName(data: HuangLiExplainInfo) {
        findViewById<TextView>(R.id.tvJrName).text = data.modernName
        provider = JrSelectProvider(this, findViewById(R.id.recyclerView))
        provider?.initJrInfo(data.modernName, data.origName, data.detailDescribe)

        val start = CalendarUtil.getNow()
        val end = CalendarUtil.addMonth(start, 4)
        val section = JrTimeSection(data.modernName, start, end, false)
        provider?.updateSection(section)
        bindData(section)
    }


    /**
     * All three click handlers share lastClickTime with the back button, so a tap within 500 ms of
     * any earlier tap is ignored.
     */
    fun bindClick() {
        findViewById<TextView>(R.id.tvStartDate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    DateTimeDialog(v.context).setCal(data?.startCal ?: CalendarUtil.getNow()).setTitle("选择查询开始日期").setListener(object : DateTimeDialog.DateSelectedListener {
                        override fun onConfirm(calendar: Calendar) {
                            data?.let {
                                it.startCal = calendar
                                // If differ for start against end is zero or more, end moves to
                                // the chosen start plus four months. Picking a start past the
                                // current end gives a four-month range from that start.
                                if (CalendarUtil.differ(it.startCal, it.endCal) >= 0) {
                                    it.endCal = CalendarUtil.addMonth(calendar, 4)
                                }
                                provider?.updateSection(it)
                                bindData(it)
                            }

                        }
                    }).show()
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })

        findViewById<TextView>(R.id.tvEndDate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    DateTimeDialog(v.context).setCal(data?.endCal ?: CalendarUtil.getNow()).setTitle("选择查询结束日期").setListener(object : DateTimeDialog.DateSelectedListener {
                        override fun onConfirm(calendar: Calendar) {
                            data?.let {
                                it.endCal = calendar
                                // Mirror of the start rule: if differ for end against start is
                                // zero or less, start moves to four months before the chosen end.
                                if (CalendarUtil.differ(it.endCal, it.startCal) <= 0) {
                                    it.startCal = CalendarUtil.addMonth(calendar, -4)
                                }
                                provider?.updateSection(it)
                                bindData(it)
                            }

                        }
                    }).show()
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })

        // Only the weekend flag changes here. The dates stay as they are, and the provider gets
        // the same section again.
        findViewById<Switch>(R.id.sJustWeekend).setOnCheckedChangeListener { buttonView, isChecked ->
            data?.let {
                it.weekend = isChecked
                provider?.updateSection(it)
                bindData(it)
            }
        }
    }

    fun bindData(item: JrTimeSection) {
        data = item
        findViewById<Switch>(R.id.sJustWeekend).isSelected = item.weekend
        // Sets up lunar fields on both calendars so the lunar month and day strings read below are
        // filled in.
        LunarCalendar.setupLunarCalendar(item.startCal)
        LunarCalendar.setupLunarCalendar(item.endCal)
        // The label shows the Gregorian date, a space, then the lunar month and day strings.
        findViewById<TextView>(R.id.tvStartDate).text = item.startCal.format("yyyy-MM-dd ") + item.startCal.lunarMonthString + item.startCal.lunarDayString
        findViewById<TextView>(R.id.tvEndDate).text = item.endCal.format("yyyy-MM-dd ") + item.endCal.lunarMonthString + item.endCal.lunarDayString
    }
}
