/*
 * A FrameLayout that inflates widget_webview, wraps its WebView and mirrors page-load progress
 * onto the progress bar. The bar is hidden once progress reaches 100. Page addresses go through
 * ServerSetting.url before loading. Lifecycle, back-navigation and JavaScript-interface calls are
 * forwarded to the inner WebView, so callers only ever work through this wrapper.
 */
package com.velrito.maroon.monkey.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.velrito.maroon.monkey.R;
import com.velrito.szad.http.ServerSetting;

/**
 * WebView with a loading bar on top (widget_webview: progress_bar over web_view_core); pages open
 * inside it and run JavaScript, so the pages' bridges work.
 */
public class ProgressWebView extends FrameLayout {
    private ProgressBar progressBar;
    private WebView webView;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's views, which the two lookups
        // below need. If either id is missing from widget_webview, the first use of that field
        // throws a NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.widget_webview, this);
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view_core);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links load inside this view rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar is set to GONE, so it takes no space. Any lower value, such as 35
                // when a new page starts, shows it again.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Loads the page, from the server the setting names when one is set (see ServerSetting). */
    public void loadUrl(String url) {
        // A null url skips the rewrite and is passed straight to the WebView.
        webView.loadUrl(url == null ? null : ServerSetting.url(url));
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void destroy() {
        // Call this last: the WebView is taken out of the layout and then destroyed, and the field
        // still points at the destroyed view.
        removeView(webView);
        webView.destroy();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        // Objects added here are reachable from page scripts under the given name, because the
        // constructor turns JavaScript on.
        webView.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        webView.removeJavascriptInterface(name);
    }
}
