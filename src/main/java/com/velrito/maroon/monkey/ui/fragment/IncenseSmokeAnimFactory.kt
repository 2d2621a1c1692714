/*
 * Builds a single looping frame animation for the incense-smoke ImageView from its frame array
 * resource. Its start listener makes the smoke view visible again, undoing the hiding done when
 * the incense expires; the stop callback does nothing. It uses requireView, so it must run while
 * the fragment's view exists.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.view.View
import android.widget.ImageView
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.utils.FrameAnimManager
import com.velrito.maroon.monkey.utils.FrameAnimManager.FramesSequenceAnimation

/**
 * 生成香烟雾帧动画
 */
internal class IncenseSmokeAnimFactory(private val fragment: GodPrayFragment) :
    () -> FramesSequenceAnimation {
    override fun invoke(): FramesSequenceAnimation {
        return FrameAnimManager.getInstance(R.array.oblation_incense_smoke, 8)
            .createAnim(fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_incense_smoke))
            .apply {
                setRepeat(true)
                setAnimationListener(object : FrameAnimManager.AnimationListener {
                    override fun onStart() {
                        fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_incense_smoke)?.visibility =
                            View.VISIBLE
                    }

                    override fun onStop() {}
                })
            }
    }
}
