/*
 * Waits for SzadSdk's splash channel answer, then opens MainActivity and finishes itself. canJump
 * is set by onResume and cleared by onPause, so it tracks whether the screen is in the foreground.
 * An answer that arrives while paused or before the first onResume is held until the next
 * onResume.
 */
package com.velrito.maroon.monkey.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.velrito.maroon.monkey.R
import com.velrito.szad.SzadSdk
import com.velrito.szad.handle.SplashHandle

class SplashActivity : BaseActivity() {

    private var canJump = false

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initData() {
        loadSplashAd()
    }

    override fun initListener() {

    }

    override fun onResume() {
        super.onResume()
        if (canJump) {
            jumpToMain()
        }
        canJump = true
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    /**
     * The body is empty and does not call super, so the back key cannot close the splash screen.
     */
    override fun onBackPressed() {

    }


    /**
     * With canJump false, the method only sets the flag so the next onResume makes the jump. The
     * isFinishing check stops a second call from starting MainActivity again.
     */
    private fun jumpToMain() {
        if (!canJump) {
            canJump = true
        } else {
            if (!isFinishing) {
                startActivity(Intent(this, MainActivity::class.java))
                findViewById<FrameLayout>(R.id.ad_container).removeAllViews()
                this.finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    private fun loadSplashAd() {
        // The SDK answers off the main thread; the ad networks show no ad here, so every answer
        // leads on to the main screen.
        SzadSdk.getSplashChannelSync(object : SplashHandle {
            override fun onResult(channel: String) {
                runOnUiThread { jumpToMain() }
            }

            override fun error() {
                runOnUiThread { jumpToMain() }
            }
        })
    }

    companion object {
        const val AD_TIME_OUT = 3000
    }
}
