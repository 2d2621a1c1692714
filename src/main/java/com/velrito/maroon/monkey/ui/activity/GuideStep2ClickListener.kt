/*
 * Handles the confirm tap on guide step 2 by logging it and firing the pray button's own click
 * handler.
 */
package com.velrito.maroon.monkey.ui.activity

import android.view.View
import android.widget.ImageView

import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.utils.UmengUtils

/**
 * 第2步的引导界面上点击确认之后的监听器
 */
class GuideStep2ClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        UmengUtils.sendGuideEvent(activity, "点击新手引导第2步")
        // 点击祈福按钮
        activity.findViewById<ImageView>(R.id.btn_pray).performClick()
        // 如果step2还没有被点击，则更新为已点击
        val pref: AppPreference = AppPreference.getInstance()
        // Only the first tap records step 2 and ends the spotlight; later taps just trigger the
        // pray click again.
        if (!pref.isGuideStep2Clicked) {
            AppPreference.getInstance().isGuideStep2Clicked = true
            // 关闭聚光灯
            activity.spotlight.finish()
        }
    }
}
