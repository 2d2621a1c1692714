/*
 * View and Activity helpers: a click listener that ignores rapid repeats, a dimmed look for
 * disabled views, and switching of status-bar flags.
 */
package com.simple.widget.os

import android.app.Activity
import android.os.Build
import android.view.View

/**
 * Shared by every view that uses onClick, so an accepted click on one view also blocks clicks on
 * the others within the window.
 */
var lastClickTime = 0L

fun View.onClick(duration:Long = 500, next:(view: View) -> Unit) {
    this.setOnClickListener (object : View.OnClickListener {
        override fun onClick(v: View?) {
            // With duration 500, a click at 1000 ms runs, one at 1400 is dropped, and one at 1600
            // runs.
            if (System.currentTimeMillis() - lastClickTime > duration) {
                next(v!!)
                lastClickTime = System.currentTimeMillis()
            }
        }
    })
}


fun View.enableClick(enable: Boolean) {
    this.alpha = if(enable) 1.0f else 0.6f
    this.isClickable = enable
}




fun Activity.setStatusTextColor(useDart: Boolean) {
    if (useDart) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            val ui = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            val ui2 = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Assigning replaces every other system UI flag; below API 23 nothing changes.
            decorView.systemUiVisibility = ui or ui2
        }
    } else {
        val decorView = window.decorView
        val ui = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = ui or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
