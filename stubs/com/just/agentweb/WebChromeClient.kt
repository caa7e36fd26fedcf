// Replacement for com.just.agentweb.WebChromeClient (not served by any registry): the base the app's chrome clients extend; AgentWeb sets it on its WebView.
package com.just.agentweb

open class WebChromeClient : android.webkit.WebChromeClient()
