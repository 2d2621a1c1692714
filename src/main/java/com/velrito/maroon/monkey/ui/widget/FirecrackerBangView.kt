/*
 * Runs a repeating firecracker burst effect: start() subscribes to an RxJava interval whose ticks
 * each add a batch of bang ImageViews at random positions, and each image plays a scale animation
 * and removes itself when it ends. The subscription lives in one CompositeDisposable, so stop()
 * and window detachment cancel the ticker and remove every child. Positions come from the whole
 * view or from a band that leaves out the top 30% and bottom 5% of screen height.
 */
package com.velrito.maroon.monkey.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.velrito.maroon.monkey.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class FirecrackerBangView : RelativeLayout {

    private val disposables = CompositeDisposable()

    private val bangImageArray by lazy {
        arrayOf(
            R.drawable.ic_main_bang_1,
            R.drawable.ic_main_bang_2,
            R.drawable.ic_main_bang_3,
            R.drawable.ic_main_bang_4,
            R.drawable.ic_main_bang_5,
            R.drawable.ic_main_bang_6
        )
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun start() {
        // Drops any earlier ticker so repeated start() calls never run two in parallel.
        disposables.clear()
        // First batch after 10 ms, then one every 220 ms, delivered on the main thread because
        // each tick adds views.
        Observable.interval(10, 220, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: Long) {
                    assembleViews()
                }

                override fun onError(e: Throwable) {

                }
            })
    }

    fun stop() {
        disposables.clear()
        // Also removes images whose animations are still running.
        removeAllViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    private fun assembleViews() {
        // Both ranges are inclusive: 11 edge-band bangs plus 6 anywhere, 17 views per tick.
        for (i in 0..10) {
            addBang(generatePointInsideEdge())
        }

        for (i in 0..5) {
            addBang(generatePoint())
        }
    }

    private fun addBang(point: Point) {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = point.left
        params.topMargin = point.top
        val size = resources.getDimension(R.dimen.bang_size).toInt()
        params.width = size
        params.height = size

        var ivBang: ImageView? = ImageView(context)
        ivBang?.setImageResource(bangImageArray[bangImageArray.indices.random()])
        ivBang?.layoutParams = params
        this.addView(ivBang)

        val anim = AnimationUtils.loadAnimation(context, R.anim.scale_firecracker_bang)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Self-removal keeps children limited to bangs still animating.
                removeView(ivBang)
                ivBang = null
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
        ivBang?.startAnimation(anim)
    }

    /**
     * Keeps the corner at least 150 dp from the right and bottom edges.
     */
    private fun generatePointOld(): Point {
        val left = (Math.random() * (width - ConvertUtils.dp2px(150f))).toInt()
        val top = (Math.random() * (height - ConvertUtils.dp2px(150f))).toInt()
        return Point(left, top)
    }

    /**
     * Corner drawn from the whole view, with no allowance for the image size.
     */
    private fun generatePoint(): Point {
        val left = (Math.random() * width).toInt()
        val top = (Math.random() * height).toInt()
        return Point(left, top)
    }

    /**
     * 在去掉屏幕上方区域和底部栏高度后的范围内生成爆炸图片的位置
     */
    private fun generatePointInsideEdge(): Point {
        // With view and screen height 2000, width 1000 and size 100: top = 50 + 600 + r*1100, so
        // 650..1750; left = 50 + r*800, so 50..850.
        val heightScope = ScreenUtils.getScreenHeight() * 0.3
        val bottomBarHeight = ScreenUtils.getScreenHeight() * 0.05
        val size = resources.getDimension(R.dimen.bang_size).toInt()

        // size / 2 * 2 is integer division, so an odd size counts one pixel less.
        val left =
            (Math.random() * (width - size / 2 * 2 - size) + (size / 2).toDouble())
                .toInt()
        val top = ((size / 2).toDouble() + heightScope + Math.random() * (height - size / 2 * 2 - size - heightScope - bottomBarHeight))
            .toInt()
        return Point(left, top)
    }

    class Point(
        val left: Int,
        val top: Int
    )

}
