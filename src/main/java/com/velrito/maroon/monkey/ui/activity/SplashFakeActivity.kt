/*
 * A splash screen that, once finishSelf allows it, clears the ad container and closes without a
 * transition animation. canJump is shared by the lifecycle callbacks and finishSelf: onPause
 * clears it, and onResume checks it before setting it. A finishSelf call while canJump is clear
 * only sets the flag, so the next call finishes.
 */
package com.velrito.maroon.monkey.ui.activity

import android.os.Bundle
import android.widget.FrameLayout

import com.velrito.maroon.monkey.R

class SplashFakeActivity : BaseActivity() {
    private var canJump: Boolean = false
    companion object {
        const val AD_TIME_OUT = 3000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (canJump) {
            finishSelf()
        }
        canJump = true
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    override fun initData() {
        loadSplashAd()
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initListener() {

    }

    private fun loadSplashAd() {
    }

    private fun finishSelf() {
        if (canJump) {
            if (!isFinishing) {
                val adContainer = findViewById<FrameLayout>(R.id.ad_container)
                adContainer.removeAllViews()
                finish()
                overridePendingTransition(0, 0)
            }
        } else {
            canJump = true
        }
    }

    /**
     * Left empty so the back key cannot close the splash screen.
     */
    override fun onBackPressed() {
    }
}
