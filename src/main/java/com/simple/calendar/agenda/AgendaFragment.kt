/*
 * Form fragment for a new agenda entry. Tapping the remind-time row opens RemindTimeSetActivity,
 * passing the checked state of dayEventSwitch.
 */
package com.simple.calendar.agenda

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import com.simple.calendar.R
import com.simple.widget.BaseFragment
import com.simple.widget.os.lastClickTime

class AgendaFragment : BaseFragment(R.layout.layout_add_agenda) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<FrameLayout>(R.id.remindTimeSet)
            .setOnClickListener(object :View.OnClickListener{
                // Taps less than 500 ms after the last recorded click are dropped.
                private val duration = 500L
                override fun onClick(v: View?) {
                    if (System.currentTimeMillis() - lastClickTime > duration) {
                        // The switch is read at tap time, so the activity receives its current
                        // state.
                        RemindTimeSetActivity.nav(context!!,
                            requireView().findViewById<SwitchCompat>(R.id.dayEventSwitch).isChecked
                        )
                        lastClickTime = System.currentTimeMillis()
                    }
                }
            })
    }
}
