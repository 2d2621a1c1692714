/*
 * Shows one page in a ProgressWebView with a back button and a title, opened through the companion
 * startActivity with the URL and title as extras. initData reads the extras and loads the page.
 * The lifecycle callbacks pass resume, pause and destroy on to the web view, and back steps
 * through page history before the activity closes.
 */
package com.velrito.maroon.monkey.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.ui.widget.ProgressWebView
import com.velrito.maroon.monkey.utils.ClickUtils

import kotlin.jvm.JvmStatic

class WebViewActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun initData() {
        val url = intent.getStringExtra(EXTRA_URL)
        val title = intent.getStringExtra(EXTRA_TITLE)
        // TextUtils.isEmpty is true for both a missing extra and an empty string, so in either
        // case the activity closes before any view is touched.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        val btnBack = findViewById<ImageView>(R.id.btn_back)
        btnBack.visibility = View.VISIBLE
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        val webView = findViewById<ProgressWebView>(R.id.web_view)
        webView.loadUrl(url)
    }

    override fun initListener() {
        val btnBack = findViewById<ImageView>(R.id.btn_back)
        // Routing the button through onBackPressed makes it go back one page when the web view has
        // history, rather than always closing.
        btnBack.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        val webView = findViewById<ProgressWebView>(R.id.web_view)
        webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        val webView = findViewById<ProgressWebView>(R.id.web_view)
        webView.onPause()
    }

    override fun onDestroy() {
        val webView = findViewById<ProgressWebView>(R.id.web_view)
        webView.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        val webView = findViewById<ProgressWebView>(R.id.web_view)
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun initImmersionBar() {
        val statusBarView = findViewById<View>(R.id.status_bar)
        // Makes the status bar transparent and has the status_bar view take up the status bar's
        // height, so the layout draws beneath it.
        ImmersionBar.with(this)
                .statusBarView(statusBarView)
                .transparentStatusBar()
                .init()
    }

    override fun onClick(v: View?) {
        // A click is dropped when ClickUtils reports it as a fast repeat on the same view id.
        if (v != null && !ClickUtils.isFastDoubleClick(v.id)) {
            when (v.id) {
            }
        }
    }

    companion object {
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"
        @JvmStatic
        fun startActivity(context: Context, url: String, title: String = "") {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            context.startActivity(intent)
        }
    }
}
