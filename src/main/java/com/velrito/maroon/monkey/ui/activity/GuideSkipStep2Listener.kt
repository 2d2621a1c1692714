/*
 * Handles the skip tap on the second guide step in the same way as step 1: it logs the event,
 * saves the skipped flag and ends the spotlight, but loads no red packet.
 */
package com.velrito.maroon.monkey.ui.activity

import android.view.View

import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.utils.UmengUtils

/**
 * 在第2步跳过新手引导的监听器
 */
class GuideSkipStep2Listener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        UmengUtils.sendGuideEvent(activity, "在第2步点击跳过")
        // 记录新手引导已被跳过
        AppPreference.getInstance().isGuideStepSkipped = true
        // 关闭聚光灯
        activity.spotlight.finish()
    }
}
