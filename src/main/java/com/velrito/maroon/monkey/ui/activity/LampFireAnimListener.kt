/*
 * Keeps the lamp fire image visible only while its frame animation runs: it is shown on start and
 * set to GONE on stop, with no state check, unlike the fuse listener.
 */
package com.velrito.maroon.monkey.ui.activity

import android.view.View
import android.widget.ImageView

import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.utils.FrameAnimManager

/**
 * 灯笼燃烧动画的监听器
 */
class LampFireAnimListener(private val activity: MainActivity) : FrameAnimManager.AnimationListener {
    override fun onStart() {
        activity.findViewById<ImageView>(R.id.iv_lamp_fire).visibility = View.VISIBLE
    }

    override fun onStop() {
        activity.findViewById<ImageView>(R.id.iv_lamp_fire).visibility = View.GONE
    }
}
