/*
 * Shows a title bar and a WebView that either loads a link or renders the passed text as HTML.
 * start puts url and title into the intent, and onCreate reads them back. onCreate also enables
 * JavaScript and DOM storage and ties load progress to a bar that hides at 100. Back navigation
 * walks the WebView's history before closing, and the WebView is destroyed with the activity.
 */
package com.dorrivik.cityhome.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity

/**
 * 通用网页：标题栏加 WebView。url 为网址时打开该网址，否则当作 html 内容显示
 */
class CommonWebActivity : BaseActivity() {

    companion object {
        fun start(context: Context, url: String?, title: String?) {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    private lateinit var mWebView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_web_activity)
        bindActivity(this)
        showNavigationIcon()
        // A missing title becomes empty text.
        setTitle(intent.getStringExtra("title") ?: "", 1)

        val progressBar = findViewById<ProgressBar>(R.id.mProgressBar)
        mWebView = findViewById(R.id.mWebView)
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        // Links open in this page instead of an outside browser.
        mWebView.webViewClient = WebViewClient()
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // A missing url goes to the HTML branch, so an empty extra shows a blank page.
        val url = intent.getStringExtra("url") ?: ""
        if (url.startsWith("http://") || url.startsWith("https://")) {
            mWebView.loadUrl(url)
        } else {
            // With a null base URL the content gets about:blank as its base, so relative links in
            // it do not resolve.
            mWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        }
    }

    // The back arrow and the back key step back through the pages first.
    override fun onBackPressed() {
        if (mWebView.canGoBack()) mWebView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super runs, while the activity is still intact.
        mWebView.destroy()
        super.onDestroy()
    }
}
