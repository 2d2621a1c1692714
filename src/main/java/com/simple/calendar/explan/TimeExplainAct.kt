/*
 * Shows a screen for one date. The date comes from a serializable "cal" extra or, when that is
 * absent, from the current date, and the header shows it as year, month and day. The calendar
 * context is queried for that date with a YjcInfo, and then a TimeJxProvider gets the date and the
 * recycler view and is asked to refresh its data. The back button calls onBackPressed, with repeat
 * clicks filtered through a shared lastClickTime.
 */
package com.simple.calendar.explan

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.CommData.DateInfo
import com.ralrazo.CommData.YjcInfo
import com.ralrazo.control.CalendarContext
import com.simple.calendar.R
import com.simple.calendar.provider.TimeJxProvider
import com.simple.calendar.widget.BaseAct
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarUtil
import com.simple.widget.os.lastClickTime

class TimeExplainAct : BaseAct() {

    /**
     * Obtained when the activity object is constructed, before onCreate runs.
     */
    var mCalendarMgr: CalendarContext = CalendarContext.getInstance(this)

    lateinit var calTemp: Calendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_explan)
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        // ignore repeated clicks within 500 ms
        ivBack.setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime > 500L) {
                onBackPressed()
                // lastClickTime moves only on a handled click, so taps inside the 500 ms window do
                // not extend it.
                lastClickTime = System.currentTimeMillis()
            }
        }
        calTemp = if (intent.hasExtra("cal")) {
            intent.getSerializableExtra("cal") as Calendar
        } else {
            CalendarUtil.getNow()
        }

        val datainfo = DateInfo(calTemp.year, calTemp.month, calTemp.day)
        val yjcInfo = YjcInfo()
        // Both calls get the same datainfo and yjcInfo, in this order.
        mCalendarMgr.Get_CoustoMdl_Interface().GetCYJResult(datainfo, yjcInfo)
        mCalendarMgr.Get_CoustoMdl_Interface().getYJCInfo(datainfo, yjcInfo)

        findViewById<TextView>(R.id.tvDateText).text =
            calTemp.year.toString() + "年" + calTemp.month + "月" + calTemp.day + "日"

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // mProvider is lateinit and set only here, so nothing may use it before onCreate.
        mProvider = TimeJxProvider(this, recyclerView, calTemp)
        mProvider.refreshData()
    }

    lateinit var mProvider: TimeJxProvider
}
