/*
 * Shows one day's almanac details in a list row. onCreateViewHolder inflates the layout and
 * immediately calls onDateChange with the current date. onDateChange stores the date in calTemp
 * and asks CalendarInfo for data in a callback. The callback then calls bindYJData, which fills a
 * YjcInfo, sets the text views through the two format helpers, and builds the hour row with
 * bindTimeYj. Every click handler shares the lastClickTime throttle and passes calTemp to the
 * activity it opens.
 */
package com.simple.holer

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import bolts.Continuation
import com.ralrazo.CommData.DateInfo
import com.ralrazo.CommData.YjcInfo
import com.ralrazo.control.CalendarContext
import com.ralrazo.wuxing.GzProvider
import com.drakeet.multitype.ItemViewBinder
import com.simple.calendar.explan.JiXiongExplainAct
import com.simple.calendar.explan.TimeExplainAct
import com.simple.calendar.zj.ZheJiAct
import com.simple.holer.bean.AlmanacYJBean
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarUtil
import com.simple.util.CalendarInfo
import com.simple.view.TextViewVertical
import com.simple.view.YJTextView
import com.simple.widget.Views
import com.simple.widget.os.lastClickTime
import com.simple.widget.os.nav
import com.velrito.calendar.R
import java.io.Serializable

class AlmanacYjBinder : ItemViewBinder<AlmanacYJBean, AlmanacYjBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val root = inflater.inflate(R.layout.layout_h_almanac_yj, parent, false)
        return ViewHolder(root)
            .apply {
                // The row is filled from the current date at creation, so it shows content before
                // anything else supplies a date.
                CalendarUtil.getNow().apply(this::onDateChange)
            }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AlmanacYJBean) {

    }

    class ViewHolder(itemView: View) : BaseAlmanacBinder(itemView) {

        /**
         * This is the date the views show or are waiting on; onDateChange compares against it by
         * identity to drop results for dates that have since changed.
         */
        var calTemp: Calendar? = null

        var tvYi: YJTextView = itemView.findViewById(R.id.tvYi)
        var tvJi: YJTextView = itemView.findViewById(R.id.tvJi)
        var tvvJianChu: TextViewVertical = itemView.findViewById(R.id.tvvJianChu)
        var tvv28Star: TextViewVertical = itemView.findViewById(R.id.tvv28Star)
        var tvvPenZu: TextView = itemView.findViewById(R.id.tvvPenZu)
        var tvvJiShen: TextView = itemView.findViewById(R.id.tvvJiShen)
        var tvvTaiShen: TextView = itemView.findViewById(R.id.tvvTaiShen)
        var tvvXiongShen: TextView = itemView.findViewById(R.id.tvvXiongShen)
        var layerTimeYj: LinearLayout = itemView.findViewById(R.id.layerTimeYj)
        var tvToExplain: TextView = itemView.findViewById(R.id.tvToExplain)
        var tvZjr: TextView = itemView.findViewById(R.id.tvZjr)
        var tvWuXing: TextView = itemView.findViewById(R.id.tvWuXing)
        var tvChongSha: TextView = itemView.findViewById(R.id.tvChongSha)
        var tvBaZhi: TextView = itemView.findViewById(R.id.tvBaZhi)


        /**
         * Assigned in init before any binding, so bindYJData can use it without a check.
         */
        lateinit var mCalendarMgr: CalendarContext

        init {

            mCalendarMgr = CalendarContext.getInstance(itemView.context)

            tvZjr.setOnClickListener {
                // Clicks within 500 ms of the last recorded click on any control that shares
                // lastClickTime are ignored.
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    itemView.context.nav(ZheJiAct::class.java)
                    lastClickTime = System.currentTimeMillis()
                }
            }

            tvToExplain.setOnClickListener {

                if (System.currentTimeMillis() - lastClickTime > 500) {
                    // Until a date has been set there is nothing to explain, but the click still
                    // updates lastClickTime.
                    if (calTemp != null) {
                        val intent = Intent(itemView.context, JiXiongExplainAct::class.java)
                        intent.putExtra("cal", calTemp as Serializable)
                        itemView.context.startActivity(intent)
                    }
                    lastClickTime = System.currentTimeMillis()
                }

            }
        }

        override fun onDateChange(calendar: Calendar) {
            // This must be set before the request so the callback's identity check can detect a
            // later date change.
            calTemp = calendar

            // Results arrive in a callback; a null result, or one for a date changed since,
            // leaves the views unchanged.
            CalendarInfo.callCalInfo(Continuation<CalendarInfo, Void> {
                if (it.result != null && calendar === calTemp) {
                    bindYJData(it.result, calendar)
                }
                null
            })
        }


        fun bindYJData(calInfo: CalendarInfo, calendar: Calendar) {

            // This is repeated here so that calling bindYJData directly still keeps calTemp in
            // line with what is shown.
            calTemp = calendar

            val dateInfo = DateInfo(calendar.year, calendar.month, calendar.day)
            val yjInfo = YjcInfo()
            // Both calls fill the same yjInfo instance, and the text views below read its fields.
            mCalendarMgr.Get_CoustoMdl_Interface().GetCYJResult(dateInfo, yjInfo)
            mCalendarMgr.Get_CoustoMdl_Interface().getYJCInfo(dateInfo, yjInfo)

            tvJi.setText(yjInfo.strJi)
            tvYi.setText(yjInfo.strYi)
            tvvJianChu.text = yjInfo.strJianChu
            tvv28Star.text = yjInfo.str28Star
            tvvPenZu.text = yjInfo.strPenZu
            tvBaZhi.text = yjInfo.strBaZi

            tvvJiShen.text = formatJiShen(yjInfo.strJiSheng)
            tvvTaiShen.text = formatTaiShen(yjInfo.strTaiSheng)
            tvvXiongShen.text = formatJiShen(yjInfo.strXiongSheng)

            val gzDay = calInfo.GetLlGZDay(dateInfo)

            val now = CalendarUtil.getNow()
            val gzAnimDay = CalendarInfo.GetDzAnimDay(gzDay)

            // Only the first two characters of strChong are shown after the day animal.
            val chong = yjInfo.strChong.substring(0, 2)

            tvChongSha.text = "$gzAnimDay" + "日" + chong

            // 今日当前 24 时辰
            val gzHourNow =
                if (CalendarUtil.getNow() == calendar)
                    // The hour is computed only when the bound date equals the current one under
                    // Calendar's equals; otherwise the empty string means no hour is highlighted.
                    calInfo.GetLlGZHourFrom24Timer(gzDay.substring(0, 1), now.hour)
                else ""


            bindTimeYj(
                yjInfo.arrayJiXHours,
                yjInfo.arrayJiXiong, gzHourNow
            )


            val wuxing = GzProvider.getWuXing(gzDay)
            tvWuXing.text = wuxing

        }


        /**
         * If the first token is longer than two characters, the result is the first two tokens on
         * separate lines. Otherwise at most four tokens are kept, two per line. For example, "A B
         * C D E" gives "A B\nC D".
         */
        fun formatJiShen(str: String): String {
            var jiSheng = ""

            val strings = str.split(" ")
            if (strings[0].length > 2) {
                jiSheng = strings[0] + "\n" + strings[1]
            } else {

                val count = if (strings.size > 4) 4 else strings.size
                for (i in 0 until count) {
                    if (i == 0) {
                        jiSheng += strings[i]
                    } else {
                        if (i == 2)
                            jiSheng += "\n" + strings[i]
                        else
                            jiSheng += " " + strings[i]
                    }
                }
            }

            return jiSheng
        }


        /**
         * Puts a line break after the fourth character, so "abcdefg" gives "abcd\nefg". The input
         * must have at least four characters.
         */
        fun formatTaiShen(str: String): String {

            val tmp1 = str.substring(0, 4)
            val tmp2 = str.substring(4, str.length)

            return "$tmp1\n$tmp2"
        }


        /**
         * 时辰吉凶
         *
         * @param times yjInfo.arrayJiXHours
         * @param jx yjInfo.arrayJiXiong
         * @param now 当前时辰
         */
        fun bindTimeYj(times: Array<String>, jx: ArrayList<String>, now: String) {

            // One params object with weight 1 and width 0 is shared by every added child, so the
            // hour cells split the row width equally.
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1f

            // jx must have at least as many entries as times. Children beyond times.size are left
            // as they were.
            for (index in times.indices) {

                val value = times[index]
                val str = jx[index]

                val i = str.indexOf("（")
                val i1 = str.indexOf("）")
                // Takes the text between the full-width brackets, so "ab（c）" with value "x"
                // produces "xc".
                val substring = str.substring(i + 1, i1)

                val text = value + substring

                val child: TextViewVertical

                // Existing children are reused by position, so rebinding updates the text instead
                // of adding more views.
                if (layerTimeYj.childCount > index) {
                    child = layerTimeYj.getChildAt(index) as TextViewVertical
                } else {
                    child = TextViewVertical(itemView.context)
                    child.textSize = 12.5f
                    child.setGravity(Gravity.CENTER)
                    child.setPadding(0, Views.dp2px(itemView.context, 12f), 0, 0)
                    layerTimeYj.addView(child, params)
                }

                child.text = text
                // Only the cell whose time equals the current hour gets the second color. All
                // others, including every cell when now is empty, get the first.
                if (now.isEmpty() || now != times[index])
                    child.setTextColor(0xFFC49D64.toInt())
                else
                    child.setTextColor(0xFFDC403E.toInt())
            }

            // Setting the listener again on each bind replaces the previous one. If calTemp is
            // still null, a null extra is passed.
            layerTimeYj.setOnClickListener {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    val intent = Intent(itemView.context, TimeExplainAct::class.java)
                    intent.putExtra("cal", calTemp as Serializable?)
                    itemView.context.startActivity(intent)
                    lastClickTime = System.currentTimeMillis()
                }
            }

        }


    }

}
