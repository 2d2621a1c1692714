/*
 * Expands or collapses a view by animating its layout height. The view becomes visible as an
 * expand starts and gone as a collapse ends. The Activity overload picks the target height by
 * measuring the view against the screen size, then passes start and end to the other overload.
 */
package com.simple.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Point
import android.view.View

object ViewHeightAnimatorUtil {

    fun animHeightToView(v: View, start: Int, end: Int, isToShow: Boolean, duration: Long) {
        val valueAnim = ValueAnimator.ofInt(start, end)
        val param = v.layoutParams
        // The same LayoutParams object is written on each frame and set back, so the view
        // relayouts at the new height; ofInt(0, 300) steps it through whole numbers up to 300.
        valueAnim.addUpdateListener { animation ->
            val curValue = animation.animatedValue as Int
            param.height = curValue
            v.layoutParams = param
            v.requestLayout()
        }

        valueAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (isToShow) {
                    v.visibility = View.VISIBLE
                }
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isToShow) {
                    v.visibility = View.GONE
                }
            }

        })
        valueAnim.duration = duration
        valueAnim.start()
    }

    fun animHeightToView(context: Activity, v: View, isToShow: Boolean, duration: Long) {
        if (isToShow) {
            val winMgr = context.windowManager
            val display = winMgr.defaultDisplay
            val outPoint = Point()
            display.getSize(outPoint)
            // AT_MOST lets the view take its wrapped size, capped at the screen, so measuredHeight
            // is the height to expand to.
            v.measure(
                View.MeasureSpec.makeMeasureSpec(outPoint.x, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(outPoint.y, View.MeasureSpec.AT_MOST)
            )
            animHeightToView(v, 0, v.measuredHeight, isToShow, duration)
        } else {
            // Collapses from the height currently held in layoutParams, which after an expand is
            // the measured pixel height.
            animHeightToView(v, v.layoutParams.height, 0, isToShow, duration)
        }
    }
}
