// Stand-in for com.baidu.location.LocationClient (Baidu location SDK, not served by any registry): there is no location source here.
package com.baidu.location

import android.content.Context
import android.webkit.WebView

/** Nothing is located, so starting the client and assisting a web view give no positions. */
class LocationClient(context: Context) {
    fun start() {}

    fun enableAssistantLocation(webView: WebView) {}

    fun disableAssistantLocation() {}

    companion object {
        fun setAgreePrivacy(agree: Boolean) {}
    }
}
