/*
 * Builds the guide overlay over the fragment's spotlightTargets, with a one-second decelerating
 * transition, and mirrors its running state into hasGuideStarted. The targets are read when this
 * is invoked, so they must be filled before the factory runs.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.view.animation.DecelerateInterpolator
import com.velrito.maroon.monkey.R
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight

internal class SpotlightFactory(private val fragment: GodPrayFragment) : () -> Spotlight {
    override fun invoke(): Spotlight {
        return Spotlight.Builder(fragment.requireActivity())
            .setTargets(fragment.spotlightTargets)
            .setBackgroundColorRes(R.color.spotlightBackground)
            .setDuration(1000L)
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                override fun onStarted() {
                    fragment.hasGuideStarted = true
                }

                override fun onEnded() {
                    fragment.hasGuideStarted = false
                }
            })
            .build()
    }
}
