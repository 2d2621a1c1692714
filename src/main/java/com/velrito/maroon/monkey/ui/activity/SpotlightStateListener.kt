/*
 * Mirrors the spotlight's lifecycle into activity.hasGuideStarted, setting it to true when the
 * spotlight starts and false when it ends.
 */
package com.velrito.maroon.monkey.ui.activity

import com.takusemba.spotlight.OnSpotlightListener

/**
 * 聚光灯状态的监听器
 */
class SpotlightStateListener(private val activity: MainActivity) : OnSpotlightListener {
    override fun onStarted() {
        activity.hasGuideStarted = true
    }

    override fun onEnded() {
        activity.hasGuideStarted = false
    }
}
