/*
 * Shows a whole-second countdown on a tappable frame and reports a skip tap or the end of the
 * count. countDown schedules a self-reposting one-second Runnable, and detaching from the window
 * cancels it.
 */
package com.velrito.szad.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velrito.szad.R
import kotlinx.android.synthetic.main.layout_skip_view.view.*

class SkipView : FrameLayout {

    var onCountDownListener: OnCountDownListener? = null
    var recLen: Int = 0
    lateinit var runnable: Runnable

    init {
        // Each tick decrements, then shows the new value. Starting from 3, it shows 2, 1 and 0,
        // and the fourth tick drops below zero and calls gameOver.
        runnable = Runnable {
            recLen--
            if (recLen < 0) {
                onCountDownListener?.gameOver()
            } else {
                passNumTv.text = recLen.toString()
                postDelayed(runnable, 1000)
            }
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_skip_view, this, true)
        passNumTv.text = "0"
    }

    fun countDown(millisecond: Long, listener: OnCountDownListener? = null) {
        recLen = (millisecond / 1000).toInt()
        // Remainders over 600 ms round up, so 5700 gives 6 and 5500 gives 5.
        if (millisecond % 1000 > 600) recLen ++
        removeCallbacks(runnable)
        passNumTv.text = recLen.toString()
        // A zero count returns before the view is shown and before the listener or click handler
        // is set, so gameOver never fires.
        if (recLen == 0) return
        visibility = VISIBLE
        onCountDownListener = listener
        setOnClickListener { onCountDownListener?.passSkip() }
        postDelayed(runnable, 1000)
    }

    interface OnCountDownListener {
        /** 跳过广告 */
        fun passSkip()

        /** 倒计时结束 */
        fun gameOver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(runnable)
    }
}
