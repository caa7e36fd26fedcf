// Replacement for com.just.agentweb.AgentWebConfig (not served by any registry): cookies and cache of the platform WebView.
package com.just.agentweb

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView

object AgentWebConfig {
    fun debug() = WebView.setWebContentsDebuggingEnabled(true)

    fun syncCookie(url: String, cookie: String) {
        CookieManager.getInstance().run {
            setCookie(url, cookie)
            flush()
        }
    }

    fun removeAllCookies() {
        CookieManager.getInstance().run {
            removeAllCookies(null)
            flush()
        }
    }

    /** The WebView cache is shared by the app's web views, so any one of them clears it. */
    fun clearDiskCache(context: Context) {
        WebView(context).run {
            clearCache(true)
            destroy()
        }
    }
}
