/*
 * Shows a MonthBean, a DayBean and a FullBottomBean row in the RecyclerView and keeps a separate
 * week calendar in the surrounding layout in step with scrolling. While the first item scrolls,
 * onScrolled shows the week strip once the selected week has passed the top. It shows weekBottom
 * once the item is nearly collapsed and records the item's top, its height and the scroll
 * direction. When scrolling goes idle, onScrollStateChanged snaps using those recorded values.
 * Selecting a date on the week strip posts it to the activity's DateViewModel.
 */
package com.simple.calendar.provider

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simple.calendar.R
import com.simple.calendar.util.CalUtil
import com.simple.calendar.vm.DateViewModel
import com.simple.holer.BaseProvider
import com.simple.holer.bean.DayBean
import com.simple.holer.bean.FullBottomBean
import com.simple.holer.bean.MonthBean
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarLayout
import com.simple.libcalendar.CalendarView
import kotlin.math.abs

class MainProvider(context: Context, recyclerView: RecyclerView, layout: LinearLayout) :
    BaseProvider(context, recyclerView) {
    var layout: LinearLayout = layout
    private var weekView: CalendarView
    private var weekLayout: CalendarLayout
    private var weekBottom: LinearLayout
    /**
     * 1 after a negative dy and 2 after a positive dy while position 0 is first visible. -1 once
     * it is not, which disables snapping.
     */
    private var scrolledType = -1
    /**
     * The first item's height, its top and the layout height are captured on the last onScrolled
     * at position 0 and read when scrolling goes idle.
     */
    private var firstItemHeight = 0
    private var firstItemTop = 0
    private var offsetHeight = 0

    init {
        weekView = layout.findViewById(R.id.weekCalendarView)
        weekLayout = layout.findViewById(R.id.weekCalendarLayout)
        weekBottom = layout.findViewById(R.id.weekBottom)
    }

    override fun bindLocaData() {
        mLocaDatas.add(MonthBean())
        mLocaDatas.add(DayBean())
        mLocaDatas.add(FullBottomBean())

        setScrollListener()
    }

    fun setWeekCal(cal: Calendar) {
        weekView.scrollToCalendar(cal.year, cal.month, cal.day, false, false)
    }

    private fun setScrollListener() {
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val firstItem = manager.findFirstVisibleItemPosition()
                if (firstItem == 0) {
                    val week = CalUtil.getWeek(weekView.selectedCalendar)
                    // This is the pixel offset of the selected week inside the month view, with
                    // week counted from 1. For example, week 3 with a 120 px strip gives 240, so
                    // the strip appears after the item scrolls up more than 240 px.
                    val selectedWeekTop = weekView.height * (week - 1)
                    val firstItemView = manager.getChildAt(firstItem)
                    offsetHeight = layout.height
                    if (firstItemView != null) {
                        firstItemTop = firstItemView.top
                        firstItemHeight = firstItemView.height

                        if (abs(firstItemView.top) > selectedWeekTop) {
                            if (weekLayout.visibility != View.VISIBLE)
                                weekLayout.visibility = View.VISIBLE
                        } else {
                            if (weekLayout.visibility != View.INVISIBLE)
                                weekLayout.visibility = View.INVISIBLE
                        }
                        // weekBottom appears once less of the item remains than the layout's
                        // height. For example, with an item of 900 and a layout of 300, it appears
                        // after scrolling more than 600.
                        if (firstItemView.height - layout.height < abs(firstItemView.top)) {
                            if (weekBottom.visibility != View.VISIBLE)
                                weekBottom.visibility = View.VISIBLE
                        } else {
                            if (weekBottom.visibility != View.INVISIBLE)
                                weekBottom.visibility = View.INVISIBLE
                        }
                    }
                    // A dy of 0 keeps the previous direction.
                    if (dy < 0) {
                        scrolledType = 1
                    } else if (dy > 0) {
                        scrolledType = 2
                    }
                } else {
                    scrolledType = -1
                }
            }

            // When scrolling stops inside the first item, snap to its top or to its collapsed end
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (scrolledType > 0) {
                        if (scrolledType == 1) {
                            // Upward: if the item is not yet past its collapsed point, scroll by
                            // firstItemTop to bring its top back to the list top.
                            if (abs(firstItemTop) < firstItemHeight - offsetHeight)
                                recyclerView.smoothScrollBy(0, firstItemTop)
                        } else {
                            // Downward: scroll the remaining distance to the collapsed point. For
                            // example, height 900, layout 300 and top -450 give 900 - 300 - 450 =
                            // 150 px.
                            if (abs(firstItemTop) < firstItemHeight - offsetHeight) {
                                recyclerView.smoothScrollBy(
                                    0,
                                    firstItemHeight - offsetHeight - abs(
                                        firstItemTop
                                    )
                                )
                            }
                        }
                    }
                }
            }
        })
        weekView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                calendar?.let {
                    // The ViewModel is scoped to the hosting activity, so mContext must be a
                    // FragmentActivity, and every holder of that activity's DateViewModel sees the
                    // same selected date.
                    ViewModelProvider(mContext as FragmentActivity).get(DateViewModel::class.java)
                        .setSelectDate(it)
                }
            }
        })
    }
}
