/*
 * Activity helpers for dimming the window and for checking runtime permission state.
 */
package com.velrito.maroon.monkey.extend

import android.app.Activity
import android.content.pm.PackageManager
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Activity 扩展函数。
 * <p>
 */

/**
 * 背景透明度，0 - 1。
 */
fun Activity.setWindowAlpha(alpha: Float) {
    // Changes the window's own alpha, from 0 (invisible) to 1 (opaque); assigning the attributes
    // back is what applies the change.
    val layoutParams: WindowManager.LayoutParams = window.attributes
    layoutParams.alpha = alpha
    // Also turns on dimming behind the window; nothing here clears that flag when alpha returns to
    // 1.
    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    window.attributes = layoutParams
}

/**
 * 是否给予了权限。
 */
fun Activity.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * 是否拒绝并不再询问了。
 */
fun Activity.isDeniedAndNoLongerAsk(permission: String): Boolean {
    // The rationale check is also false before any request has been made, so this returns true in
    // that case as well.
    return !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
}
