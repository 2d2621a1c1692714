/*
 * Tab of four rows that each open a page: layerYhxy and layerYszc through WebUtils.openXieYi and
 * openYingsi, about and feedback by nav to their activities. Each click is checked against the
 * shared lastClickTime, so a tap within 500 ms of the last accepted one is dropped, and the time
 * is updated only when a tap gets through.
 */
package com.simple.calendar.tabs

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.simple.calendar.R
import com.simple.calendar.other.AboutAct
import com.simple.calendar.other.FeedbackAct
import com.simple.calendar.widget.WebUtils
import com.simple.widget.BaseFragment
import com.simple.widget.os.lastClickTime
import com.simple.widget.os.nav

class FragmentMore : BaseFragment(R.layout.layout_fragment_more) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RelativeLayout>(R.id.layerYhxy).setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime > 500) {
                WebUtils.openXieYi(it.context)
                lastClickTime = System.currentTimeMillis()
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.layerYszc).setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime > 500) {
                WebUtils.openYingsi(it.context)
                lastClickTime = System.currentTimeMillis()
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.layerAbout).setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime > 500) {
                // With no attached context, nothing opens, but lastClickTime is still updated.
                context?.nav(AboutAct::class.java)
                lastClickTime = System.currentTimeMillis()
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.layerFeedback).setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime > 500) {
                context?.nav(FeedbackAct::class.java)
                lastClickTime = System.currentTimeMillis()
            }
        }

    }

}
