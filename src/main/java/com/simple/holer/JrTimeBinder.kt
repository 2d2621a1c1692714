/*
 * Shows an editable date range and a weekend-only switch for one JrTimeSection, plus a title with
 * a day count. Each date opens a DateTimeDialog that writes the picked date straight into the
 * bound section and keeps the range ordered. The weekend switch also writes into the section, and
 * every edit is then reported through OnSectionChange. The owner is expected to compute the
 * matching days and push the count back through changeDayCount. The click listeners are created
 * once in init and read the current data field at click time, so rebinding needs no new listeners.
 */
package com.simple.holer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.simple.calendar.widget.DateTimeDialog
import com.simple.holer.bean.JrTimeSection
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarUtil
import com.simple.libcalendar.LunarCalendar
import com.simple.widget.os.lastClickTime
import com.velrito.calendar.R

class JrTimeBinder : ItemViewBinder<JrTimeSection, JrTimeBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: JrTimeSection) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.layout_h_jr_time, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        var tvStartDate = itemView.findViewById<TextView>(R.id.tvStartDate)
        var tvEndDate = itemView.findViewById<TextView>(R.id.tvEndDate)
        var sJustWeekend = itemView.findViewById<Switch>(R.id.sJustWeekend)

        /**
         * Stays null until bindData runs; while it is null, the dialogs still open but a confirmed
         * date is discarded.
         */
        var data: JrTimeSection? = null

        /**
         * Assigned from outside the holder; if it is left null, edits still change the section but
         * nobody is told.
         */
        public var onSectionChange: OnSectionChange? = null

        init {
            // clicks within 500 ms of the previous one are ignored
            tvStartDate.setOnClickListener {
                // lastClickTime is one shared imported value, so a click on either date blocks
                // both for 500 ms. It is stamped when the dialog opens, not when a date is
                // confirmed.
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    DateTimeDialog(it.context)
                        .setCal(data?.startCal ?: CalendarUtil.getNow())
                        .setTitle("选择查询开始日期")
                        .setListener(object : DateTimeDialog.DateSelectedListener {
                            override fun onConfirm(calendar: Calendar) {
                                data?.let { data ->
                                    data.startCal = calendar
                                    // A differ of zero or more means the new start is not before
                                    // the end, so the end is pushed to four months after the new
                                    // start.
                                    if (CalendarUtil.differ(data.startCal, data.endCal) >= 0) {
                                        data.endCal = CalendarUtil.addMonth(calendar, 4)
                                    }
                                    onSectionChange?.onChange(data)
                                }
                            }
                        }).show()
                    lastClickTime = System.currentTimeMillis()
                }

            }
            tvEndDate.setOnClickListener {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    DateTimeDialog(it.context)
                        .setCal(data?.endCal ?: CalendarUtil.getNow())
                        .setTitle("选择查询结束日期")
                        .setListener(object : DateTimeDialog.DateSelectedListener {
                            override fun onConfirm(calendar: Calendar) {
                                data?.let { data ->
                                    data.endCal = calendar
                                    // A differ of zero or less means the new end is not after the
                                    // start, so the start is pulled back to four months before the
                                    // new end.
                                    if (CalendarUtil.differ(data.endCal, data.startCal) <= 0) {
                                        data.startCal = CalendarUtil.addMonth(calendar, -4)
                                    }
                                    onSectionChange?.onChange(data)
                                }
                            }
                        }).show()
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }

        fun bindData(item: JrTimeSection) {
            data = item
            // The title always shows 0 here until changeDayCount supplies the real count.
            tvTitle.setText("近期宜" + item.jrName + "的日子共有0天")
            // The old listener is cleared first so restoring the checked state does not report a
            // change.
            sJustWeekend.setOnCheckedChangeListener(null)
            sJustWeekend.isChecked = item.weekend
            // The lunar strings of both calendars must be filled before they are read for the date
            // labels below.
            LunarCalendar.setupLunarCalendar(item.startCal)
            LunarCalendar.setupLunarCalendar(item.endCal)
            tvStartDate.setText(item.startCal.format("yyyy-MM-dd ") + item.startCal.lunarMonthString + item.startCal.lunarDayString)
            tvEndDate.setText(item.endCal.format("yyyy-MM-dd ") + item.endCal.lunarMonthString + item.endCal.lunarDayString)

            // The lambda writes to data, which is this same item after binding, and then reports
            // the whole section.
            sJustWeekend.setOnCheckedChangeListener { buttonView, isChecked ->
                data?.let { data ->
                    data.weekend = isChecked
                    onSectionChange?.onChange(data)
                }
            }
        }

        fun changeDayCount(count: Int) {
            // "--" stands in for the name when no section has been bound yet.
            tvTitle.setText("近期宜${data?.jrName ?: "--"}" + "的日子共有${count} 天")
        }
    }

    /**
     * Called after the section has already been changed in place, and it receives that same
     * instance.
     */
    interface OnSectionChange {
        fun onChange(item: JrTimeSection)
    }
}
