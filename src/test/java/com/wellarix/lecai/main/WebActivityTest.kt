/*
 * Drives WebActivity through its address bar. A blank entry creates no web view, and typed URLs
 * all load into one WebView under ll_root. The finished page's URL is copied back into the input,
 * and iv_setting and iv_back reload and go back. Through the "android" JavaScript interface, the
 * test then changes orientation, which also reports cl_title's height to the page. It also asks
 * for location permission, whose confirmed result reaches selfAndroidAppCallback.
 */
package com.wellarix.lecai.main

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WebActivityTest : AppTest() {
    @Test
    fun typeUrlGoReloadBackAndBridge() {
        val a = launch<WebActivity>()
        val input = a.findViewById<EditText>(R.id.tv_title)
        val root = a.findViewById<ViewGroup>(R.id.ll_root)
        fun go(url: String) {
            input.setText(url)
            a.findViewById<View>(R.id.iv_go).performClick()
        }
        // A single space counts as empty input, so no web view is added yet.
        go(" ")
        assertEquals(0, root.childCount)
        go("https://example.org/a")
        go("https://example.org/b")
        // One web view, loading each url typed.
        assertEquals(1, root.childCount)
        val webView = root.getChildAt(0) as WebView
        val web = shadowOf(webView)
        assertEquals("https://example.org/b", web.lastLoadedUrl)
        // The finished page's url shows in the input.
        web.webViewClient.onPageFinished(webView, "https://example.org/b#top")
        idle()
        assertEquals("https://example.org/b#top", input.text.toString())
        val reloads = web.reloadInvocations
        a.findViewById<View>(R.id.iv_setting).performClick()
        assertEquals(reloads + 1, web.reloadInvocations)
        web.setCanGoBack(true)
        a.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(1, web.goBackInvocations)

        val js = web.getJavascriptInterface("android") as AndroidInterface
        js.changeOrientation(0)
        idle()
        assertEquals(0, a.requestedOrientation)
        assertEquals("javascript:getSelfAndroidCallBack(${a.findViewById<View>(R.id.cl_title).height})", web.lastLoadedUrl)
        js.changeOrientation(1)
        idle()
        assertEquals(1, a.requestedOrientation)
        js.checkPermission("location", true)
        idle()
        // Both location permissions are granted before btn_confirm is pressed, so the callback
        // reports true and lists both names, comma-separated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        a.findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        assertEquals("javascript:selfAndroidAppCallback(true,\"android.permission.ACCESS_FINE_LOCATION,android.permission.ACCESS_COARSE_LOCATION\")",
            web.lastLoadedUrl)
    }
}
