// Replacement for com.just.agentweb.WebViewClient (not served by any registry): the base the app's page clients extend; AgentWeb sets it on its WebView.
package com.just.agentweb

open class WebViewClient : android.webkit.WebViewClient()
