/*
 * Loads an invite page in a ProgressWebView and lets the page's script start a share of that page.
 * The presenter fetches an ActivityTag and returns it through onLoadActivityTagSuccess, which
 * stores it. The page calls shareInviteToWeChat or shareInviteToQQ through the object registered
 * as Android. Each method checks that its app is installed and that a tag is present before
 * shareInvite sends the link. Resume and pause are passed to the web view, and onDestroy
 * unregisters the script object before destroying it.
 */
package com.velrito.maroon.monkey.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.ActivityTag
import com.velrito.maroon.monkey.mvp.presenter.InvitePresenter
import com.velrito.maroon.monkey.mvp.view.InviteView
import com.velrito.maroon.monkey.ui.widget.ProgressWebView
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.InstallCheckUtils

import kotlin.jvm.JvmStatic

class WebViewInviteActivity: BaseMvpActivity<InviteView, InvitePresenter>(), InviteView, View.OnClickListener {

    /**
     * Null until the presenter reports success; onFailure leaves it unchanged, so a share after a
     * failed load shows the missing-tag toast.
     */
    private var activityTag: ActivityTag? = null

    override fun getLayoutId(): Int = R.layout.activity_webview_invite

    override fun initPresenter(): InvitePresenter = InvitePresenter(this)

    override fun loadData() {
        mPresenter?.loadActivityTag()
    }

    override fun initData() {
        val url = intent.getStringExtra(EXTRA_URL)
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        val webView = findViewById<ProgressWebView>(R.id.web_view)
        webView.loadUrl(url)
        // Registers this activity under the name Android; page script can reach only its
        // @JavascriptInterface methods.
        webView.addJavascriptInterface(this, "Android")
    }

    override fun initListener() {
        val btnClose = findViewById<ImageView>(R.id.btn_close)
        btnClose.setOnClickListener { onBackPressed() }
    }

    override fun onLoadActivityTagSuccess(result: ActivityTag) {
        activityTag = result
    }

    override fun onFailure(msg: String?) {
    }

    /**
     * Called from page script on a WebView thread rather than the main thread; a missing app, or a
     * missing or empty tag, ends in a toast instead of a share.
     */
    @JavascriptInterface
    fun shareInviteToWeChat() {
        if (!InstallCheckUtils.isWeChatInstalled()) {
            ToastUtils.showShort("请先下载安装微信")
            return
        }
        if (activityTag != null && !TextUtils.isEmpty(activityTag?.tag)) {
            shareInvite("com.tencent.mm")
        } else {
            ToastUtils.showShort("未获取到活动标识，请重新进入本页面")
        }
    }

    @JavascriptInterface
    fun shareInviteToQQ() {
        if (!InstallCheckUtils.isQQInstalled()) {
            ToastUtils.showShort("请先下载安装QQ")
            return
        }
        if (activityTag != null && !TextUtils.isEmpty(activityTag?.tag)) {
            shareInvite("com.tencent.mobileqq")
        } else {
            ToastUtils.showShort("未获取到活动标识，请重新进入本页面")
        }
    }

    /**
     * Hands the invite page, marked with this device's activity tag, to that app's share screen.
     */
    private fun shareInvite(packageName: String) {
        // The tag is added as a query parameter to the page's own URL, so an existing query a=1
        // becomes a=1&tag=abc for tag abc.
        val link = Uri.parse(intent.getStringExtra(EXTRA_URL)).buildUpon()
            .appendQueryParameter("tag", activityTag?.tag).build().toString()
        // setPackage limits the plain-text send to the app whose package was passed in.
        startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageName)
            .putExtra(Intent.EXTRA_TEXT, link))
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
        // The script object is unregistered before the web view itself is destroyed.
        webView.removeJavascriptInterface("Android")
        webView.destroy()
        super.onDestroy()
    }

    override fun initImmersionBar() {
        val statusBarView = findViewById<View>(R.id.status_bar)
        ImmersionBar.with(this)
                .statusBarView(statusBarView)
                .transparentStatusBar()
                .init()
    }

    override fun onClick(v: View?) {
        if (v != null && !ClickUtils.isFastDoubleClick(v.id)) {
            when (v.id) {
            }
        }
    }

    companion object {
        const val EXTRA_URL = "extra_url"
        @JvmStatic
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, WebViewInviteActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }
}
