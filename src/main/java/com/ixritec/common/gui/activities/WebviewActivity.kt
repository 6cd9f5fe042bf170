/*
 * Shows one web page whose URL comes from the intent extra "WEBVIEW_EXTRA_URL". onCreate must look
 * up the WebView before configureWebView runs, because touching the lateinit field earlier throws.
 * It then loads the URL, and the back button closes the activity instead of stepping through page
 * history.
 */
package com.ixritec.common.gui.activities

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.BaseActivity

class WebviewActivity : BaseActivity() {

    private lateinit var webView: WebView

    /**
     * Enables JavaScript and DOM storage, and turns off zoom, scroll bars, file access and
     * caching. It installs a plain WebViewClient so that links open inside this view rather than
     * in an external browser.
     */
    private fun configureWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.setJavaScriptCanOpenWindowsAutomatically(false)
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.setSupportMultipleWindows(false)
        webView.settings.setSupportZoom(false)
        webView.settings.defaultTextEncodingName = "utf-8"
        webView.settings.domStorageEnabled = true
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.allowFileAccess = false
        webView.settings.useWideViewPort = false
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    override fun onBackPressed() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setContentView(R.layout.activity_webview)
        webView = findViewById(R.id.root_wv)
        configureWebView()
        // A missing or empty extra loads nothing, leaving the WebView blank.
        intent.getStringExtra("WEBVIEW_EXTRA_URL").takeIf {
            it.isNullOrEmpty().not()
        }?.run {
            webView.loadUrl(this)
        }
    }

    companion object
}
