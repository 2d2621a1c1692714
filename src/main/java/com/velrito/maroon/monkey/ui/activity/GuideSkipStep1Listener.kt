/*
 * Handles the skip tap on the first guide step: it logs an analytics event, stores the skipped
 * flag in AppPreference, ends the spotlight, and then loads the holiday red packet.
 */
package com.velrito.maroon.monkey.ui.activity

import android.view.View

import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.utils.UmengUtils

/**
 * 在第1步跳过新手引导的监听器
 */
class GuideSkipStep1Listener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        UmengUtils.sendGuideEvent(activity, "在第1步点击跳过")
        // 记录新手引导已被跳过
        AppPreference.getInstance().isGuideStepSkipped = true
        // 关闭聚光灯
        activity.spotlight.finish()
        // 加载节日红包
        activity.loadHolidayRedPacket()
    }
}
