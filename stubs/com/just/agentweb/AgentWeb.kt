// Replacement for com.just.agentweb.AgentWeb (not served by any registry): puts a real android.webkit.WebView in a parent and drives it.
package com.just.agentweb

import android.app.Activity
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView

class AgentWeb private constructor(webView: WebView) {
    val webCreator = WebCreator(webView)
    val urlLoader = UrlLoader(webView)
    val jsInterfaceHolder = JsInterfaceHolder(webView)
    val jsAccessEntrace = JsAccessEntrace(webView)

    fun ready() = this

    /** Loads the url; a null url loads nothing. */
    fun go(url: String?): AgentWeb {
        url?.let { urlLoader.loadUrl(it) }
        return this
    }

    /** Steps back in the page history; false when there is nothing to go back to. */
    fun back(): Boolean {
        val webView = webCreator.webView
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    /** The back key walks the page history; true when it was used for that. */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent?) = keyCode == KeyEvent.KEYCODE_BACK && back()

    class Builder internal constructor(private val activity: Activity) {
        private lateinit var parent: ViewGroup
        private lateinit var params: ViewGroup.LayoutParams
        private var webViewClient: WebViewClient = WebViewClient()
        private var webChromeClient: WebChromeClient = WebChromeClient()

        fun setAgentWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.params = params
        }

        // No loading line is drawn over the page here.
        fun useDefaultIndicator() = this

        fun setWebViewClient(client: WebViewClient) = apply { webViewClient = client }

        fun setWebChromeClient(client: WebChromeClient) = apply { webChromeClient = client }

        fun createAgentWeb(): AgentWeb {
            val webView = WebView(activity)
            // The H5 pages run scripts and keep their login data in localStorage.
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = webViewClient
            webView.webChromeClient = webChromeClient
            parent.addView(webView, params)
            return AgentWeb(webView)
        }
    }

    companion object {
        fun with(activity: Activity) = Builder(activity)
    }
}

class WebCreator(val webView: WebView)

class UrlLoader(private val webView: WebView) {
    fun loadUrl(url: String) = webView.loadUrl(url)

    fun reload() = webView.reload()
}

class JsInterfaceHolder(private val webView: WebView) {
    /** Page scripts reach obj as window.<name>. */
    fun addJavaObject(name: String, obj: Any) = webView.addJavascriptInterface(obj, name)
}

class JsAccessEntrace(private val webView: WebView) {
    fun quickCallJs(js: String) = webView.evaluateJavascript(js, null)
}
