/*
 * Divides screen height by width in floating point, so a height of 2560 and a width of 1440 give
 * about 1.78.
 */
package com.velrito.maroon.monkey.ui.activity

import com.blankj.utilcode.util.ScreenUtils

/**
 * 获取屏幕高宽比的Provider
 */
internal object ScreenRatioProvider : Function0<Double> {
    override fun invoke(): Double {
        return ScreenUtils.getScreenHeight().toDouble() / ScreenUtils.getScreenWidth()
    }
}
