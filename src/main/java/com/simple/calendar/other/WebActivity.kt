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
 * @description 网页页面：标题栏、返回，页面加载失败时显示 mFailed，点击重试
 */
class WebActivity : BaseAct() {

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        /**
         * Every caller passes false for the last argument and nothing says what true would change,
         * so it is not read.
         */
        @JvmStatic
        fun getIntent(context: Context, url: String, title: String, flag: Boolean): Intent {
            return Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
        }
    }

    private lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mTitle.text = intent.getStringExtra(EXTRA_TITLE)
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.mWebView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView, request: WebResourceRequest, error: WebResourceError
            ) {
                if (request.isForMainFrame) binding.mFailed.visibility = View.VISIBLE
            }
        }
        binding.mFailed.setOnClickListener {
            it.visibility = View.GONE
            binding.mWebView.reload()
        }
        binding.mWebView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun onBackPressed() {
        if (binding.mWebView.canGoBack()) binding.mWebView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        binding.mWebView.destroy()
        super.onDestroy()
    }
}
