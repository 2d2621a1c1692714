/*
 * Shows one day card in a MultiType list, with the lunar date, solar term, festivals and an
 * almanac summary for a single Calendar. The binder creates each holder and feeds it the current
 * date right away. Bound DayBean items are never read, so the card always shows the last Calendar
 * passed to onDataChange. onDataChange fills the quick views and asks CalendarInfo for data; its
 * callback runs bindGzData only if the date has not changed since. Tapping the card sends the held
 * date to the almanac tab through view models scoped to the activity.
 */
package com.simple.holer

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import bolts.Continuation
import com.ralrazo.CommData.DateInfo
import com.ralrazo.CommData.YjcInfo
import com.ralrazo.control.CalendarContext
import com.drakeet.multitype.ItemViewBinder
import com.simple.calendar.vm.AlmanacDateViewModel
import com.simple.calendar.vm.MainNavModel
import com.simple.holer.bean.DayBean
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarUtil
import com.simple.libcalendar.LunarCalendar
import com.simple.util.CalendarInfo
import com.simple.widget.Views
import com.simple.widget.os.lastClickTime
import com.velrito.calendar.R

class DayBinder : ItemViewBinder<DayBean, DayBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup):ViewHolder{
        val itemView = inflater.inflate(R.layout.layout_h_day, parent, false)
        val viewHolder= ViewHolder(itemView)
        // The holder gets today's date here, once, when it is created; binding leaves that date
        // alone, so a recycled holder keeps the date it already had.
        viewHolder.onDataChange(CalendarUtil.getNow())
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DayBean) {

    }

    class ViewHolder(itemView: View) : BaseDateVH(itemView){

        lateinit var container:RelativeLayout
        lateinit var tvDay: TextView

        lateinit var layerSolarTerm: FrameLayout
        lateinit var tvSolarTerm: TextView
        lateinit var layerFestival: LinearLayout

        lateinit var tvTba: TextView
        lateinit var tvWeek: TextView
        lateinit var tvYi: TextView
        lateinit var tvJi: TextView

        lateinit var mCalendarMgr: CalendarContext

        /**
         * Holds the last date given to onDataChange. It is null only until the first call, and the
         * almanac callback compares against it by identity to drop results for an old date.
         */
        var calTemp:Calendar? = null

        init {
            container = itemView.findViewById(R.id.container)

            tvDay = itemView.findViewById(R.id.tvDay)

            layerSolarTerm = itemView.findViewById(R.id.layerSolarTerm)
            tvSolarTerm = itemView.findViewById(R.id.tvSolarTerm)

            layerFestival = itemView.findViewById(R.id.layerFestival)

            tvTba = itemView.findViewById(R.id.tvTba)
            tvWeek = itemView.findViewById(R.id.tvWeek)
            tvYi = itemView.findViewById(R.id.tvYi)
            tvJi = itemView.findViewById(R.id.tvJi)

            mCalendarMgr = CalendarContext.getInstance(itemView.context)

            // Each holder loads the typeface from assets again; createFromAsset throws if the font
            // file is missing.
            val typeface = Typeface.createFromAsset(itemView.context.assets, "font/lbs.TTF")
            tvDay.setTypeface(typeface)

            // Ignore clicks arriving within 500 ms of the previous one
            container.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // lastClickTime is a shared top-level value, so the 500 ms window covers every
                    // view that uses it, not only this card.
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        navToAlmanac(calTemp)
                        lastClickTime = System.currentTimeMillis()
                    }
                }
            })

        }

        override fun onDataChange(calendar: Calendar) {
            calTemp = calendar

            // The lunar, solar-term and festival fields below are read from calendar only after
            // this call.
            LunarCalendar.setupLunarCalendar(calendar)

            tvDay.text = calendar.lunarMonthString + calendar.lunarDayString

            // INVISIBLE rather than GONE keeps the space of the solar-term slot, so the layout
            // does not shift between days with and without a term.
            val layerST = if (calendar.solarTerm.isNullOrEmpty()) {
                View.INVISIBLE
            } else {
                tvSolarTerm.text = calendar.solarTerm
                View.VISIBLE
            }
            layerSolarTerm.visibility = layerST
            // The layer is cleared first because holders are reused; without this, festival views
            // from earlier dates would pile up. The Gregorian festival is added before the
            // traditional one.
            layerFestival.removeAllViews()
            val gregorianFestival = calendar.gregorianFestival
            if(!gregorianFestival.isNullOrEmpty()){
                val festivalVsTemp = createFestival(gregorianFestival)
                layerFestival.addView(festivalVsTemp)
            }
            val traditionFestival = calendar.traditionFestival
            if(!traditionFestival.isNullOrEmpty()){
                val festivalVsTemp = createFestival(traditionFestival)
                layerFestival.addView(festivalVsTemp)
            }
            // A 5 dp gap is added above the festivals only when at least one was added.
            val paddingTop = if(layerFestival.childCount > 0){
                Views.dp2px(layerFestival.context,5.0f)
            }else{
                0
            }
            layerFestival.setPadding(0, paddingTop, 0, 0)

            // The almanac text is filled in by a callback; a null result, or one for a date
            // changed since, leaves tvTba, tvWeek, tvYi and tvJi with their earlier text.
            CalendarInfo.callCalInfo(Continuation<CalendarInfo, Void> { task ->
                if (task.result != null && calendar === calTemp) {
                    bindGzData(task.result,calendar)
                }
                null
            })
        }

        /**
         * Builds the ganzhi, weekday and yi/ji lines for calendar; `calInfo` is the CalendarInfo
         * delivered by the callback.
         */
        fun bindGzData(calInfo: CalendarInfo,calendar: Calendar){
            val now = CalendarUtil.getNow()
            val dateInfo = DateInfo(calendar.year,calendar.month, calendar.day)
            val ld = calInfo.GetLunarInfoByYanLi(dateInfo)
            val strZHLM = calInfo.GetLlGZMonth(dateInfo)
            val dayGanZhi = calInfo.GetLlGZDay(dateInfo)
            val strTBA = calInfo.GetXinZuoValue(dateInfo)
            val iWeekInYear = calInfo.GetNWeekInYear(false, dateInfo)
            val strCurWeekDayName = CalendarInfo.DayOfWeek(dateInfo)

            var hourStr = ""

            // The hour ganzhi is added only when now equals calendar by Calendar.equals; it is
            // looked up from the first character of the day ganzhi and now.hour.
            if(now == calendar){
                val tgs= dayGanZhi.substring(0, 1)
                hourStr = calInfo.GetLlGZHourFrom24Timer(tgs, now.hour)+"时"
            }

            // For parts A, B, C, M, D, H and S the text reads "A座 BC年 M月 D日 H时【属S】"; for any other
            // date hourStr is empty, which gives "A座 BC年 M月 D日 【属S】".
            var sb = StringBuilder()
            sb.append(strTBA)
                    .append("座 ")
                    .append(ld.tiangan)
                    .append(ld.dizhi).append("年 ")
                    .append(strZHLM).append("月 ")
                    .append(dayGanZhi)
                    .append("日 ")
                    .append(hourStr)
                    .append("【属").append(ld.shenxiao)
                    .append("】")

            tvTba.text = sb.toString()

            sb= StringBuilder()
            // For week 12 and weekday W this gives "第12 周  W"; the two spaces come from " 周 "
            // followed by " ".
            sb.append("第").append(iWeekInYear).append(" 周 ")
                    .append(" ").append(strCurWeekDayName)
            tvWeek.text = sb.toString()


            // The same yjc is passed to both calls in this order, and strJi and strYi are read
            // from it afterwards.
            val yjc = YjcInfo()
            mCalendarMgr.Get_CoustoMdl_Interface().GetCYJResult(dateInfo, yjc)
            mCalendarMgr.Get_CoustoMdl_Interface().getYJCInfo(dateInfo, yjc)

            sb=StringBuilder()
            sb.append( yjc.strJi )
            tvJi.text = sb.toString()

            sb=StringBuilder()
            sb.append( yjc.strYi )
            tvYi.text = sb.toString()
        }

        fun createFestival(text:String):TextView{
            // Inflating with a null root means the layout_* attributes on the root of the festival
            // layout are ignored, and addView gives the view the parent's default LinearLayout
            // params.
            val festival = LayoutInflater.from(itemView.context).inflate(R.layout.layout_festival,null,false) as TextView
            festival.text = text
            return festival
        }

        fun navToAlmanac(calendar: Calendar?) {
            if (calendar == null) return

            // Both view models come from the activity's provider, so observers in that activity
            // see tab 1 selected and the new date. itemView.context must be a FragmentActivity or
            // the cast throws.
            ViewModelProvider(itemView.context as FragmentActivity).get(MainNavModel::class.java)
                    .setSelectTab(1)

            ViewModelProvider(itemView.context as FragmentActivity).get(AlmanacDateViewModel::class.java)
                    .setSelectDate(CalendarUtil.getPreCalendar(CalendarUtil.getNextCalendar(calendar)))
        }

    }


}
