/*
 * getIntent packs url, title and isNews as extras; onCreate reads back url and title, wires the
 * back arrow, error panel and WebViewClient, then starts the load.
 */
package com.simple.calendar.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.simple.calendar.databinding.ActivityWebBinding
import com.simple.calendar.widget.BaseAct

/**
 * Shows a page (a web address or a file:///android_asset/ page) under a title bar with back; a
 * failed load shows the error panel, and tapping it loads again.
 */
class WebActivity : BaseAct() {

    /**
     * Set in onCreate; onBackPressed and onDestroy rely on it being initialized.
     */
    private lateinit var binding: ActivityWebBinding

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_IS_NEWS = "isNews"

        /** isNews is passed on as an extra; every caller gives false. */
        @JvmStatic
        fun getIntent(context: Context, url: String, title: String, isNews: Boolean): Intent {
            return Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_IS_NEWS, isNews)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mTitle.text = intent.getStringExtra(EXTRA_TITLE)
        // The arrow goes through onBackPressed, so it steps back in web history before closing.
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.mWebView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only main-frame failures show the panel; a failed image or script inside the
                // page does not.
                if (request.isForMainFrame) binding.mFailed.visibility = View.VISIBLE
            }
        }
        // Hides the panel and reloads; a new failure shows it again through onReceivedError.
        binding.mFailed.setOnClickListener {
            binding.mFailed.visibility = View.GONE
            binding.mWebView.reload()
        }
        // A missing url extra loads an empty string.
        binding.mWebView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun onBackPressed() {
        if (binding.mWebView.canGoBack()) binding.mWebView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy, while the activity still holds it.
        binding.mWebView.destroy()
        super.onDestroy()
    }
}
