/*
 * Builds the two looping candle-flame frame animations, left and right, from the same frame array
 * resource and returns them in a left-then-right array. Each animation's listener makes its own
 * flame ImageView visible when it starts, so a flame hidden elsewhere reappears whenever its
 * animation is restarted. The stop callback does nothing. Views are looked up through requireView,
 * so this must be invoked only while the fragment has a view.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.view.View
import android.widget.ImageView
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.utils.FrameAnimManager
import com.velrito.maroon.monkey.utils.FrameAnimManager.FramesSequenceAnimation

/**
 * 生成蜡烛火焰帧动画
 */
internal class CandleFireAnimFactory(private val fragment: GodPrayFragment) :
    () -> Array<FramesSequenceAnimation> {
    override fun invoke(): Array<FramesSequenceAnimation> {
        val leftAnim = FrameAnimManager.getInstance(R.array.oblation_candle_fire, 16)
            .createAnim(fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_candle_fire_left))
            .apply {
                setRepeat(true)
                setAnimationListener(object : FrameAnimManager.AnimationListener {
                    override fun onStart() {
                        fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_candle_fire_left)
                            ?.visibility = View.VISIBLE
                    }

                    override fun onStop() {}
                })
            }

        val rightAnim = FrameAnimManager.getInstance(R.array.oblation_candle_fire, 16)
            .createAnim(fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_candle_fire_right))
            .apply {
                setRepeat(true)
                setAnimationListener(object : FrameAnimManager.AnimationListener {
                    override fun onStart() {
                        fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_candle_fire_right)
                            ?.visibility = View.VISIBLE
                    }

                    override fun onStop() {}
                })
            }

        // Callers get index 0 for the left flame and index 1 for the right.
        return arrayOf(leftAnim, rightAnim)
    }
}
