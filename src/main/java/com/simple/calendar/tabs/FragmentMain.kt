/*
 * Month tab that keeps its title, week strip and today button in step with a date held by the
 * activity's DateViewModel. On view creation it builds a MainProvider over the list and week row,
 * shows now, then observes the view model's selected date so each change runs through changeData.
 * The title's date dialog and the today button only write to the view model, so the screen is
 * updated by the observer.
 */
package com.simple.calendar.tabs

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.simple.calendar.R
import com.simple.calendar.provider.MainProvider
import com.simple.calendar.vm.DateViewModel
import com.simple.calendar.widget.DateTimeDialog
import com.simple.libcalendar.Calendar
import com.simple.libcalendar.CalendarUtil
import com.simple.widget.BaseFragment
import com.simple.widget.os.lastClickTime
import com.velrito.maroon.monkey.ui.activity.GodPrayActivity

class FragmentMain : BaseFragment(R.layout.layout_fragment_main_month) {

    var mainProvider: MainProvider? = null

    /**
     * Last date passed to changeData; the date dialog opens on it, or on now while it is still
     * null.
     */
    var calTemp: Calendar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.context?.let { ctx ->
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            val weekRow = requireView().findViewById<LinearLayout>(R.id.weekLayout)
            mainProvider = MainProvider(ctx, recyclerView, weekRow).apply {
                showAll()
            }
        }

        // Fills the title, week strip and today button with now before the observer below is
        // registered.
        val defaultCal = CalendarUtil.getNow()
        changeData(defaultCal)

        // The view model belongs to the hosting activity, which must be a FragmentActivity, so a
        // date set anywhere in that activity reaches this observer; the activity, not this view,
        // is its lifecycle owner.
        this.context?.let { ctx ->
            ViewModelProvider(ctx as FragmentActivity).get(DateViewModel::class.java)
                .getSelectedDate_2().observe(ctx, object : Observer<Calendar> {
                    override fun onChanged(calendar: Calendar) {
                        changeData(calendar)
                    }
                })
        }

        requireView().findViewById<TextView>(R.id.tvYearMonth).setOnClickListener {
            // lastClickTime is shared through com.simple.widget.os, and FragmentMore uses it too,
            // so a tap within 500 ms of the last accepted tap on either screen is ignored.
            if (System.currentTimeMillis() - lastClickTime > 500) {
                DateTimeDialog(it.context).setCal(calTemp ?: CalendarUtil.getNow())
                    .setTitle("选择日期")
                    .setListener(object : DateTimeDialog.DateSelectedListener {
                        override fun onConfirm(calendar: Calendar) {
                            ViewModelProvider(it.context as FragmentActivity)
                                .get(DateViewModel::class.java).setSelectDate(calendar)
                        }

                    })
                    .show()
                lastClickTime = System.currentTimeMillis()
            }
        }

        requireView().findViewById<TextView>(R.id.tvToday).setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime > 500) {
                ViewModelProvider(it.context as FragmentActivity)
                    .get(DateViewModel::class.java).setSelectDate(CalendarUtil.getNow())
                lastClickTime = System.currentTimeMillis()
            }
        }
        initQifu()
    }

    /**
     * Repurposes the ivSetting icon: sets the ic_qifu image, makes it visible and starts
     * GodPrayActivity on a debounced tap; it needs the view, so it runs at the end of
     * onViewCreated.
     */
    fun initQifu(){
        var iv_qifu = requireView().findViewById<ImageView>(R.id.ivSetting)
        iv_qifu.setImageResource(R.mipmap.ic_qifu)
        requireView().findViewById<ImageView>(R.id.ivSetting).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivSetting).setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime > 500) {
                startActivity(Intent(context,GodPrayActivity::class.java))
                lastClickTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Records the shown date, moves the week strip to it, and hides the today button only when the
     * date's string form equals that of now.
     */
    fun changeData(calendar: Calendar) {
        this.calTemp = calendar
        mainProvider?.setWeekCal(calendar)
        requireView().findViewById<TextView>(R.id.tvYearMonth).text =
            calendar.year.toString() + "年" + calendar.month.toString() + "月"
        if ((CalendarUtil.getNow()).toString() == calendar.toString()) {
            requireView().findViewById<TextView>(R.id.tvToday).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvToday).visibility = View.VISIBLE
        }
    }

    /**
     * Zero returns week unchanged, a positive count gives "N天前" and a negative one its absolute
     * value with 天后, e.g. -3 gives "3天后".
     */
    private fun afterDayText(num: Int, week: String): String {
        if (num == 0) {
            return week
        } else if (num > 0) {
            return "$num" + "天前"
        } else {
            return "${Math.abs(num)}" + "天后"
        }
    }
}
