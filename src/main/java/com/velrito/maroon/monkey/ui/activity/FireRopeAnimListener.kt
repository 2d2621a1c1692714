/*
 * Ties the fuse image's visibility to its frame animation: the image is shown when the animation
 * starts and removed from layout when it stops, unless the activity's currentState is 0 at that
 * moment.
 */
package com.velrito.maroon.monkey.ui.activity

import android.view.View
import android.widget.ImageView

import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.utils.FrameAnimManager

/**
 * 点燃引线动画的监听器
 */
class FireRopeAnimListener(private val activity: MainActivity) : FrameAnimManager.AnimationListener {
    override fun onStart() {
        activity.findViewById<ImageView>(R.id.iv_fire_rope).visibility = View.VISIBLE
    }

    override fun onStop() {
        // 状态为0时保持引线可见
        if (activity.currentState == 0) {
            return
        }
        activity.findViewById<ImageView>(R.id.iv_fire_rope).visibility = View.GONE
    }
}
