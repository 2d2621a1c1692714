/*
 * Base activity that sets a transparent status bar with dark icons in onCreate and can later
 * toggle full-screen on the same ImmersionBar.
 */
package com.simple.widget

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar

open class ACActivity : AppCompatActivity() {

    private lateinit var immBar:ImmersionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immBar = ImmersionBar.with(this)
            .transparentStatusBar().statusBarDarkFont(true)
        immBar.init()
    }

    /**
     * Valid only after onCreate has set immBar.
     */
    fun enableFullScreen(isFullScreen:Boolean = true) {
        immBar.fullScreen(isFullScreen).init()
    }
}
