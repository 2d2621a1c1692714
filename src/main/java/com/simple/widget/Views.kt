/*
 * Small helpers that read the display metrics and resources of a Context.
 */
package com.simple.widget

import android.content.Context
import android.util.TypedValue

object Views {

    fun dp2px(context: Context, dp: Float): Int {
        // toInt truncates, so fractional pixels are dropped.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }

    fun screenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * The system's status bar height in px, or 0 when it is unknown.
     */
    fun statusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        // getIdentifier returns 0 when the platform has no such dimen.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
