/*
 * Builds the lamp fire frame animation on the lamp fire image from a single frame array, whatever
 * the screen ratio. It attaches LampFireAnimListener and sets the animation to repeat.
 */
package com.velrito.maroon.monkey.ui.activity

import android.widget.ImageView

import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.utils.FrameAnimManager

/**
 * 灯笼燃烧动画的Provider
 */
internal class LampFireAnimProvider(private val activity: MainActivity) : Function0<FrameAnimManager.FramesSequenceAnimation> {
    override fun invoke(): FrameAnimManager.FramesSequenceAnimation {
        return FrameAnimManager.getInstance(R.array.fire, 7)
                .createAnim(activity.findViewById<ImageView>(R.id.iv_lamp_fire))
                .apply {
                    setAnimationListener(LampFireAnimListener(activity))
                    setRepeat(true)
                }
    }
}
