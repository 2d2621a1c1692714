/*
 * Starts WebActivity for a page, always passing false as the last argument. Two methods load fixed
 * asset HTML files with fixed titles, and openUrl takes any address.
 */
package com.simple.calendar.widget

import android.content.Context
import com.simple.calendar.other.WebActivity

object WebUtils {

    @JvmStatic
    fun openXieYi(c: Context) {
        c.startActivity(
            WebActivity.getIntent(
                c,
                "file:///android_asset/html/yhxy.html",
                "万年历用户协议",
                false
            )
        )
    }

    @JvmStatic
    fun openYingsi(c: Context) {
        c.startActivity(
            WebActivity.getIntent(
                c,
                "file:///android_asset/html/yszc.html",
                "万年历隐私政策",
                false
            )
        )
    }

    @JvmStatic
    fun openUrl(c: Context, title: String, url: String) {
        c.startActivity(
            WebActivity.getIntent(
                c,
                url,
                title,
                false
            )
        )
    }
}
