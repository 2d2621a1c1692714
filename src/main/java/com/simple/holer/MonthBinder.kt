/*
 * Shows a month calendar as a list row and links its CalendarView to the activity-scoped
 * DateViewModel. The binder only inflates the layout; the holder sets up the view once in init and
 * registers itself as the select listener. Once onBindAct runs, the holder observes the view
 * model's selected date and scrolls the calendar to it, while a user selection is passed on to
 * setSelectDate.
 */
package com.simple.holer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.drakeet.multitype.ItemViewBinder
import com.simple.calendar.vm.DateViewModel
import com.simple.holer.bean.MonthBean
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarView
import com.velrito.calendar.R

class MonthBinder : ItemViewBinder<MonthBean, MonthBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.layout_h_month, parent ,false)
        return ViewHolder(view)
    }

    /**
     * Does nothing per item, so the row never reads its MonthBean.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: MonthBean) {
    }

    class ViewHolder(itemView: View) : BaseVH(itemView), CalendarView.OnCalendarSelectListener {
        var calView = itemView.findViewById<CalendarView>(R.id.calendarView)

        init {
            // The ARGB literal is a Long, and toInt() turns it into the signed color int that all
            // three background slots receive.
            val bg = 0xfffcf1df.toInt()
            calView.setBackground(bg,bg,bg)
            calView.setOnCalendarSelectListener(this)
        }

        // 与 Activity 生命周期结合
        override fun onBindAct() {
            super.onBindAct()
            // The observer is bound to the activity's lifecycle, not to this holder.
            wfAct?.get()?.let { ViewModelProvider(it).get(DateViewModel::class.java).getSelectedDate_2().observe(it, object : Observer<Calendar> {
                override fun onChanged(t: Calendar) {
                    calView.scrollToCalendar(t.year, t.month, t.day, false,false)
                }
            }) }
        }

        // 同步 DateViewModel
        override fun onCalendarOutOfRange(calendar: Calendar?) {}
        override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
            // A null selection is dropped, and the view model keeps its previous date.
            if (calendar == null) return
            wfAct?.get()?.let { ViewModelProvider(it).get(DateViewModel::class.java).setSelectDate(calendar) }
        }

        fun getLinCount(): Int{
            calView.selectedCalendar
            return calView.lineCount
        }

    }
}
