/*
 * Shows a long-duration toast whose whole view is inflated from the custom toast layout rather
 * than plain text.
 */
package com.velrito.maroon.monkey.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ViewUtils
import com.velrito.maroon.monkey.R

internal object StartFireRunnable : Runnable {
    override fun run() {
        ToastUtils.make().setDurationIsLong(true).show(ViewUtils.layoutId2View(R.layout.layout_custom_toast))
    }
}
