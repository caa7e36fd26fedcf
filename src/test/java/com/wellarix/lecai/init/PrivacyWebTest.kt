/*
 * Tests PrivacyWebActivity. It loads the url extra into the WebView that is the first child of
 * ll_root and shows the title the page reports. When it is launched offline, it opens
 * NetworkErrorActivity for a result with request code 51. The page is reloaded only when that
 * screen returns its own result, not on a cancel.
 */
package com.wellarix.lecai.init

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.R
import com.wellarix.lecai.main.NetworkErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PrivacyWebTest : AppTest() {
    @Test
    fun loadsUrlShowsTitleAndReloadsAfterOffline() {
        val url = "https://agreements.example/#/v3/aboutPage/2?agreementType=1"
        val intent = Intent(app, PrivacyWebActivity::class.java).putExtra("url", url)
        // While online, launching starts nothing for a result.
        assertNull(shadowOf(launch<PrivacyWebActivity>(intent)).nextStartedActivityForResult)

        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // No active network: the launch below opens the error screen.
        cm.setActiveNetworkInfo(null)
        val a = launch<PrivacyWebActivity>(intent)
        val web = a.findViewById<ViewGroup>(R.id.ll_root).getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        web.webChromeClient!!.onReceivedTitle(web, "用户服务协议")
        idle()
        assertEquals("用户服务协议", a.findViewById<TextView>(R.id.tv_title).text.toString())

        val forResult = shadowOf(a).nextStartedActivityForResult
        assertEquals(NetworkErrorActivity::class.java.name, forResult.intent.component!!.className)
        assertEquals(51, forResult.requestCode)
        val error = launch<NetworkErrorActivity>(forResult.intent)
        error.findViewById<View>(R.id.refresh).performClick()
        // Refresh while still offline keeps the error screen open; once the network is back,
        // refresh finishes it.
        assertFalse(error.isFinishing)
        cm.setActiveNetworkInfo(online)
        error.findViewById<View>(R.id.refresh).performClick()
        assertTrue(error.isFinishing)

        shadowOf(a).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null)
        // A cancel reloads nothing; the error screen's own result code reloads the page once.
        assertEquals(0, shadowOf(web).reloadInvocations)
        shadowOf(a).receiveResult(forResult.intent, shadowOf(error).resultCode, null)
        assertEquals(1, shadowOf(web).reloadInvocations)
    }
}
