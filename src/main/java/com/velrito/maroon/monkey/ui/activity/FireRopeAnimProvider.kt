/*
 * Builds the fuse-burning frame animation on the fuse image and attaches FireRopeAnimListener so
 * the image appears and hides with it.
 */
package com.velrito.maroon.monkey.ui.activity

import android.widget.ImageView

import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.utils.FrameAnimManager

/**
 * 点燃引线动画的Provider
 */
internal class FireRopeAnimProvider(private val activity: MainActivity) : Function0<FrameAnimManager.FramesSequenceAnimation> {
    override fun invoke(): FrameAnimManager.FramesSequenceAnimation {
        // A ratio of exactly 2.0 or above takes the first frame array, while a ratio such as 1.78
        // takes the second; both arrays use the same second argument and the same image.
        val anim = if (activity.screenRatio >= 2.0)
            FrameAnimManager.getInstance(R.array.fire_rope_14402880, 7)
                    .createAnim(activity.findViewById<ImageView>(R.id.iv_fire_rope))
        else
            FrameAnimManager.getInstance(R.array.fire_rope_14402560, 7)
                    .createAnim(activity.findViewById<ImageView>(R.id.iv_fire_rope))
        anim.apply {
            setAnimationListener(FireRopeAnimListener(activity))
            // The fuse animation does not repeat, unlike the lamp fire animation, which is set to
            // repeat.
            setRepeat(false)
        }
        return anim
    }
}
