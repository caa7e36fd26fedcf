/*
 * Checks that TestActivity opens full screen and loads the URL from the lecai.test.url property
 * into the first child of ll_root. After the JavaScript interface's fetchData, the page URL stays
 * in place and the page is later called with onDataReceived(20). The page stays open on back. The
 * property is cleared in finally, so a failed assertion does not leave it set for later tests.
 */
package com.wellarix.lecai.main

import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TestActivityTest : AppTest() {
    @Test
    fun fullScreenPageGetsItsDataAfterFetch() {
        val url = server.baseUrl + "data"
        System.setProperty("lecai.test.url", url)
        try {
            val a = launch<TestActivity>()
            assertTrue(a.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
            val web = shadowOf(a.findViewById<ViewGroup>(R.id.ll_root).getChildAt(0) as WebView)
            assertEquals(url, web.lastLoadedUrl)
            (web.getJavascriptInterface("AndroidInterface") as TestActivity.MyJsInterface).fetchData()
            idle()
            assertEquals(url, web.lastLoadedUrl)
            waitFor(5000) { web.lastLoadedUrl == "javascript:onDataReceived(20)" }
            // Back does not leave the page.
            a.onBackPressed()
            assertFalse(a.isFinishing)
        } finally {
            System.clearProperty("lecai.test.url")
        }
    }
}
