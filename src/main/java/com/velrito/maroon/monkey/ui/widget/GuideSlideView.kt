/*
 * Loops a staggered slide animation over four images. Construction inflates the layout, gives each
 * image a negative right margin equal to the first image's measured width, and starts the loop.
 * startAnim posts one delayed task per image, and when the last image's animation starts it calls
 * startAnim again, so rounds repeat while animState is STATE_START. pauseAnim and stopAnim cancel
 * pending tasks and clear running animations; only resumeAnim from the paused state restarts the
 * loop.
 */
package com.velrito.maroon.monkey.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.extend.setEmptyToZero

class GuideSlideView : RelativeLayout {

    private var ivImage1: ImageView? = null
    private var ivImage2: ImageView? = null
    private var ivImage3: ImageView? = null
    private var ivImage4: ImageView? = null

    /**
     * Starts as STATE_START, so the loop runs from the constructor without an explicit call.
     */
    private var animState = STATE_START //动画状态
    /**
     * Holds every delayed start task, so removeCallbacksAndMessages(null) cancels them all at
     * once.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    companion object {
        const val STATE_STOP = 0
        const val STATE_PAUSE = 1
        const val STATE_START = 2
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.widget_guide_slide, this, true)
        ivImage1 = findViewById(R.id.iv_image_1)
        ivImage2 = findViewById(R.id.iv_image_2)
        ivImage3 = findViewById(R.id.iv_image_3)
        ivImage4 = findViewById(R.id.iv_image_4)

        // UNSPECIFIED specs before any layout pass give the image's own desired width.
        ivImage1?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val moveWidth = ivImage1?.measuredWidth.setEmptyToZero()

        // 设置每张图片的右边距为宽度的负值
        setImageMargin(ivImage1, moveWidth)
        // All four are shifted by image 1's width, not their own.
        setImageMargin(ivImage2, moveWidth)
        setImageMargin(ivImage3, moveWidth)
        setImageMargin(ivImage4, moveWidth)
        startAnim()
    }

    /**
     * 设置图片的右边距为宽度的负值
     */
    private fun setImageMargin(ivImage: ImageView?, moveWidth: Int) {
        if (ivImage != null) {
            // Cast needs RelativeLayout params from the inflated layout; any other type throws
            // ClassCastException.
            val params = ivImage.layoutParams as RelativeLayout.LayoutParams
            params.rightMargin = -moveWidth
            ivImage.layoutParams = params
        }
    }

    fun startAnim() {
        // No-op while paused or stopped.
        if (animState == STATE_START) {
            val imageList = arrayOf(ivImage1, ivImage2, ivImage3, ivImage4)
            // Delays are 500, 1000, 1500 and 2000 ms; restarting at 2000 ms schedules the next
            // round at 2500..4000 ms, so 500 ms spacing holds across rounds.
            imageList.forEachIndexed { index, imageView ->
                mHandler.postDelayed(object : Runnable {

                    override fun run() {
                        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_guide_slide_left)
                        // 最后一张图片开始动画时，重新启动动画
                        if (index == imageList.lastIndex) {
                            animation.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationRepeat(p0: Animation?) {

                                }

                                override fun onAnimationEnd(p0: Animation?) {

                                }

                                override fun onAnimationStart(p0: Animation?) {
                                    // Runs as the last slide begins, not when it ends, so round
                                    // timing ignores the animation's length.
                                    startAnim()
                                }
                            })
                        }
                        imageView?.startAnimation(animation)
                    }
                }, ((index + 1) * 500).toLong())
            }
        }
    }

    fun resumeAnim() {
        // After stopAnim this does nothing; the state stays STATE_STOP.
        if (animState == STATE_PAUSE) {
            animState = STATE_START
            startAnim()
        }
    }

    fun pauseAnim() {
        animState = STATE_PAUSE
        // Removes queued start tasks so no image begins after pausing.
        mHandler.removeCallbacksAndMessages(null)
        clearAnim()
    }

    fun stopAnim() {
        animState = STATE_STOP
        mHandler.removeCallbacksAndMessages(null)
        clearAnim()
    }

    private fun clearAnim() {
        val imageList = arrayOf(ivImage1, ivImage2, ivImage3, ivImage4)
        imageList.forEach {
            it?.clearAnimation()
            it?.removeCallbacks(null)
        }
    }

}
