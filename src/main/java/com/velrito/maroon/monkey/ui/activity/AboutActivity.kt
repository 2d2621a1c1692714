/*
 * Shows the app's about screen with its version name and two entries that open the user agreement
 * and the privacy policy in WebViewActivity. BaseActivity inflates the layout, then initData fills
 * in the title and version, and initListener wires the back button and both entries to onClick.
 * onClick opens a remote page when the network is connected and a bundled asset page otherwise.
 */
package com.velrito.maroon.monkey.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.utils.ApplicationUtils
import com.velrito.maroon.monkey.utils.ClickUtils

/**
 * 关于我们
 */
class AboutActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initImmersionBar() {
        // Ties the status_bar placeholder view to the transparent status bar, so content starts
        // below it instead of using the inherited default setup.
        ImmersionBar.with(this)
            .statusBarView(findViewById<View>(R.id.status_bar))
            .transparentStatusBar()
            .init()
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).setText(R.string.text_about)
        // A version name of 1.2.0 is shown as v1.2.0.
        findViewById<TextView>(R.id.tv_version).text = "v${ApplicationUtils.getVersionName()}"
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_privacy).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Repeated taps on the same id within ClickUtils' interval are dropped, so a double tap
        // does not open two web pages.
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }

        when (v.id) {
            R.id.tv_agreement -> {
                // The asset fallback lets the page still open without a connection.
                val url = if (NetworkUtils.isConnected()) "http://app.example/Upload/agreement2.html" else "file:///android_asset/agreement.html"
                WebViewActivity.startActivity(this, url, "用户协议")
            }
            R.id.tv_privacy -> {
                val url = if (NetworkUtils.isConnected()) "http://app.example/Upload/agreement1.html" else "file:///android_asset/privacy.html"
                WebViewActivity.startActivity(this, url, "隐私政策")
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            Intent(context, AboutActivity::class.java).run {
                context?.startActivity(this)
            }
        }
    }
}
