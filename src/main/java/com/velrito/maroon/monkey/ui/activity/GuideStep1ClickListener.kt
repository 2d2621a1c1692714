/*
 * Handles the confirm tap on guide step 1. It logs the tap, fires the set-off button's click
 * handler to light the fuse, and marks step 1 as done in AppPreference. Unless step 2 is already
 * done, it then advances the spotlight to the step 2 target.
 */
package com.velrito.maroon.monkey.ui.activity

import android.view.View
import android.widget.ImageView

import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.utils.UmengUtils

/**
 * 第1步的引导界面上点击确认之后的监听器
 */
class GuideStep1ClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        UmengUtils.sendGuideEvent(activity, "点击新手引导第1步")
        // 点燃引线
        activity.findViewById<ImageView>(R.id.btn_set_off).performClick()
        val pref: AppPreference = AppPreference.getInstance()
        // 如果step1还没有被点击，则更新为已点击
        if (!pref.isGuideStep1Clicked) {
            AppPreference.getInstance().isGuideStep1Clicked = true
        }
        // 如果step2也还没有被点击，则展示step2的引导界面
        if (!AppPreference.getInstance().isGuideStep2Clicked) {
            activity.spotlight.next()
        }
    }
}
