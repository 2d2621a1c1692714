/*
 * Builds the guide spotlight from the activity's target list, using the spotlight background
 * color, a one-second duration and a decelerating interpolator. SpotlightStateListener is attached
 * so the activity can track whether the guide is running.
 */
package com.velrito.maroon.monkey.ui.activity

import android.view.animation.DecelerateInterpolator

import com.velrito.maroon.monkey.R
import com.takusemba.spotlight.Spotlight

/**
 * 获取聚光灯控件的Provider
 */
internal class SpotlightProvider(private val activity: MainActivity) : Function0<Spotlight> {
    override fun invoke(): Spotlight {
        return Spotlight.Builder(activity)
                .setTargets(activity.spotlightTargets)
                .setBackgroundColorRes(R.color.spotlightBackground)
                .setDuration(1000L)
                .setAnimation(DecelerateInterpolator(2f))
                .setOnSpotlightListener(SpotlightStateListener(activity))
                .build()
    }
}
