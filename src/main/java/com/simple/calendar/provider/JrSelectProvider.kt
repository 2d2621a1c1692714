/*
 * Lists the dates in a JrTimeSection that the calendar engine returns for a named entry,
 * optionally keeping only weekend days, with a count header above them. initJrInfo must run first,
 * because bindLocaData adds jrCount only when it is set. updateSection then rebuilds mNetDatas
 * through getyiji, writes the size into the header and calls showAll.
 */
package com.simple.calendar.provider

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.CommData.DateInfo
import com.ralrazo.CommData.YjcInfo
import com.ralrazo.control.CalendarContext
import com.simple.holer.BaseProvider
import com.simple.holer.bean.JrCountBean
import com.simple.holer.bean.JrItemBean
import com.simple.holer.bean.JrTimeSection
import com.simple.util.CalendarInfo
import java.util.Vector

class JrSelectProvider(context: Context, recyclerView: RecyclerView) :
    BaseProvider(context, recyclerView) {
    var jrCount: JrCountBean? = null
    var mCalendarMgr: CalendarContext = CalendarContext.getInstance(context)

    /**
     * The count is written after getyiji, so it reflects the filtered list. For example, if five
     * dates match and two are weekend days, the count is 2 when weekend is true.
     */
    fun updateSection(data: JrTimeSection) {
        getyiji(data)
        jrCount?.count = mNetDatas.size
        showAll()
    }

    fun initJrInfo(name: String, orgiName: String, explain: String) {
        jrCount = JrCountBean(explain, orgiName, name, 0)
    }

    fun getyiji(data: JrTimeSection) {
        mNetDatas.clear()
        val vectYjInfo = Vector<YjcInfo>()
        val vectDateInfoTemp = Vector<DateInfo>()
        val startDiTemp = DateInfo(
            data.startCal.year,
            data.startCal.month,
            data.startCal.day
        )
        val endDiTemp = DateInfo(data.endCal.year, data.endCal.month, data.endCal.day)
        mCalendarMgr.Get_CoustoMdl_Interface().GetFromTimeToAnthoTimeYuJiInfo(
            startDiTemp,
            endDiTemp,
            data.jrName,
            true,
            vectYjInfo,
            vectDateInfoTemp
        )
        for (i in vectYjInfo.indices) {
            if (data.weekend) {
                val weekFlag = CalendarInfo.DayOfWeekFlag(vectDateInfoTemp[i])
                // Flags 0 and 6 are kept as the weekend. The index i pairs each YjcInfo with the
                // DateInfo at the same position, so both vectors must be filled in step.
                if (weekFlag == 0 || weekFlag == 6) {  //周六周日
                    mNetDatas.add(JrItemBean(vectYjInfo[i], vectDateInfoTemp[i]))
                }
            } else {
                mNetDatas.add(JrItemBean(vectYjInfo[i], vectDateInfoTemp[i]))
            }

        }
    }

    override fun bindLocaData() {
        mLocaDatas.clear()
        jrCount?.let {
            mLocaDatas.add(it)
        }
    }
}
