/*
 * Lets the user pick reminder offsets for an event, showing one of two groups of check views
 * depending on whether it is an all-day event. The nav companion starts it with the event kind and
 * reminder time as extras. onCreate reads them, picks the check views, wires their listeners
 * through handDayEvent, then hooks the master switch and calls enableCheck once. Checked offsets
 * collect in checkValues from each view's tag. Once five are held the unchecked views are
 * disabled, and a true value from the switch clears the list and disables every option.
 */
package com.simple.calendar.agenda

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.simple.calendar.R
import com.simple.calendar.widget.BarActivity
import com.simple.view.CheckView

class RemindTimeSetActivity : BarActivity() {

    companion object {
        /**
         * rtString defaults to "08:00" and is shown in the titles only for all-day events.
         */
        fun nav(context: Context, dayEvent: Boolean, rtString: String = "08:00") {
            val intent = Intent(context, RemindTimeSetActivity::class.java)
            intent.putExtra("dayEvent", dayEvent)
            intent.putExtra("rtValue", rtString)
            context.startActivity(intent)
        }
    }

    var dayEvent = false
    var rtString = "08:00"
    /**
     * Offsets of the checked views, parsed from their tags; remove drops only the first matching
     * value.
     */
    var checkValues = mutableListOf<Int>()
    private lateinit var checkViews: List<CheckView>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remind_time_set)
        dayEvent = intent.getBooleanExtra("dayEvent", false)
        // A missing extra gives an empty string here, not the field's "08:00" default.
        rtString = intent.getStringExtra("rtValue") ?: ""
        title = "提醒设置"
        // Five views for all-day events, nine otherwise; handDayEvent and enableCheck both rely on
        // this list being set first.
        checkViews = if (dayEvent) {
            arrayListOf(
                findViewById(R.id.decv1),
                findViewById(R.id.decv2),
                findViewById(R.id.decv3),
                findViewById(R.id.decv4),
                findViewById(R.id.decv5)
            )
        } else {
            arrayListOf(
                findViewById(R.id.ndecv1),
                findViewById(R.id.ndecv2),
                findViewById(R.id.ndecv3),
                findViewById(R.id.ndecv4),
                findViewById(R.id.ndecv5),
                findViewById(R.id.ndecv6),
                findViewById(R.id.ndecv7),
                findViewById(R.id.ndecv8),
                findViewById(R.id.ndecv9)
            )
        }
        handDayEvent()
        // A true value disables all options and clears checkValues; false enables them and checks
        // the first one.
        findViewById<CheckView>(R.id.remindCheckView).setOnSwitchListener { _, value ->
            enableCheck(!value)
        }
        findViewById<CheckView>(R.id.remindCheckView).setSwitched(false)
        // The switch starts off, which reports no change: enable the options and check the first.
        enableCheck(true)
    }

    private fun handDayEvent() {
        findViewById<LinearLayout>(R.id.remindTimeLayout).visibility =
            if (dayEvent) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.dayEventLayout).visibility =
            if (dayEvent) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.notDayEventLayout).visibility =
            if (dayEvent) View.GONE else View.VISIBLE
        if (dayEvent) {
            handDeValue()
        }
        // the tag of each check view holds its offset value; at most 5 may be checked
        for (item in checkViews) {
            item.setOnCheckedListener { _, b ->
                if (b) {
                    checkValues.add(item.tag.toString().toInt())
                } else {
                    checkValues.remove(item.tag.toString().toInt())
                }
                // Checking a fifth view makes the size 5, so every unchecked view is disabled;
                // unchecking one brings it back to 4 and re-enables them.
                if (checkValues.size >= 5) {
                    enableNotCheck(false)
                } else {
                    enableNotCheck(true)
                }
            }
        }

    }

    private fun handDeValue() {
        findViewById<TextView>(R.id.tvTime).text = rtString
        for (item in checkViews) {
            val prefix =
                if (item.tag.toString() == "0") "当天" else item.tag.toString() + "天前"
            item.setCheckTitle(prefix + rtString)
        }
    }

    internal fun enableNotCheck(enable: Boolean) {
        for (item in checkViews) {
            // Checked views are left alone so they can still be unchecked while the limit holds.
            if (!item.getValue()) {
                item.enableCheck = enable
            }
        }
    }

    private fun enableCheck(enable: Boolean) {
        // Disabling unchecks the boxes without reporting it, so the values go here.
        if (!enable) checkValues.clear()
        for ((i, item) in checkViews.withIndex()) {
            item.enableCheck = enable
            if (enable && i == 0) {
                item.setChecked(true)
            }
        }
    }
}
