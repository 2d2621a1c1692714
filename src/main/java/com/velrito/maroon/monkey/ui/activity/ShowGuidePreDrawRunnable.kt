/*
 * Starts the activity's spotlight guide when run, but returns without starting it if the activity
 * has no spotlight targets.
 */
package com.velrito.maroon.monkey.ui.activity

import android.view.View

/**
 * 在视图绘制前执行的Runnable，有引导目标时启动新手引导。
 */
class ShowGuidePreDrawRunnable(private val view: View, private val activity: MainActivity) : Runnable {
    override fun run() {
        if (activity.spotlightTargets.isEmpty()) {
            return
        }
        activity.spotlight.start()
    }
}
