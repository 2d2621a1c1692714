/*
 * Builds category rows for a picker. bindLocaData runs buildZjData on a background thread and then
 * calls display on the UI thread. Each name in HuangDaoJiRi.p_name becomes a HuangDaoZj holding
 * the engine's child entries for that name and an icon. A fixed 热门 row with five entries is placed
 * before all of them.
 */
package com.simple.calendar.provider

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.ralrazo.control.CalendarContext
import com.ralrazo.dbrepoist.HuangDaoJiRi
import com.simple.calendar.R
import com.simple.holer.BaseProvider
import com.simple.holer.bean.HuangDaoZj
import java.util.concurrent.Callable

class ZheJiProvider(context: Context, recyclerView: RecyclerView) :
    BaseProvider(context, recyclerView) {
    var mCalendarMgr: CalendarContext = CalendarContext.getInstance(context)
    override fun bindLocaData() {
        Task.call(Callable {
            buildZjData()
        }, Task.BACKGROUND_EXECUTOR).continueWith({
            display()
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    fun buildZjData() {
        for (i in HuangDaoJiRi.p_name.indices) {
            // Names other than 生活 and 婚嫁 keep the ic_hot icon.
            var icon = R.mipmap.ic_hot
            if (HuangDaoJiRi.p_name[i] == "生活") {
                icon = R.mipmap.ic_life
            } else if (HuangDaoJiRi.p_name[i] == "婚嫁") {
                icon = R.mipmap.ic_hj
            }
            mLocaDatas.add(
                HuangDaoZj(
                    HuangDaoJiRi.p_name[i],
                    mCalendarMgr.Get_CoustoMdl_Interface()
                        .getContextChilds(HuangDaoJiRi.p_name[i]),
                    icon
                )
            )
        }
        val hotLists = mutableListOf("订婚", "举办婚礼", "理发", "入学", "开业")
        // It is inserted at index 0 after the loop, so it precedes every p_name row.
        mLocaDatas.add(0, HuangDaoZj("热门", hotLists, R.mipmap.ic_hot))
    }
}
