/*
 * Runs the settings screen against the test API server. The test first logs in through ApiService
 * to get a real token, then caches it along with web user info and the language. A plain Activity
 * is placed below, so the test can check that every screen closes.
 */
package com.wellarix.lecai.setting

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.R
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.login.LoginHomeActivity
import com.wellarix.lecai.net.ApiService
import com.wellarix.lecai.net.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

class SettingActivityTest : AppTest() {

    // Title and version; logout asks first, ends the token on the server, clears the cache but the
    // language, closes every screen and opens the login screen.
    @Test
    fun logoutFromSettings() {
        val api = RetrofitClient.getInstance().create(ApiService::class.java)
        val token = api.login(mapOf("userName" to "13800000002", "passwordOrCode" to "Lecai@2025",
            "loginType" to "1", "corpId" to "1001")).blockingFirst().data.token
        CacheUtil.cacheToken(token)
        CacheUtil.cacheWebUserInfo("{}")
        CacheUtil.saveLang("en")
        // A plain activity started before settings; logout must finish it too.
        val below = Robolectric.buildActivity(Activity::class.java).setup().get()
        val activity = launch<SettingActivity>()
        assertEquals("Settings", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Version 1.0.9", activity.findViewById<TextView>(R.id.tv_version).text.toString())

        activity.findViewById<View>(R.id.btn_logout).performClick()
        // Cancel dismisses the dialog, so tv_cancel is gone and the token stays cached.
        activity.findViewById<View>(R.id.tv_cancel).performClick()
        assertNull(activity.findViewById(R.id.tv_cancel))
        assertEquals(token, CacheUtil.getCacheToken())

        activity.findViewById<View>(R.id.btn_logout).performClick()
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        assertNull(activity.findViewById(R.id.tv_confirm))
        // The logout call goes over the network, so the test waits until both screens finish.
        waitFor { activity.isFinishing && below.isFinishing }
        assertEquals(LoginHomeActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("", CacheUtil.getCacheToken())
        assertEquals("", CacheUtil.getWebUserInfo())
        assertEquals("en", CacheUtil.getLang())
        CacheUtil.cacheToken(token)
        // With the old token cached again, the server answers 401001. This shows the session was
        // ended on the server, not just cleared locally.
        assertEquals("401001", api.getLoginPermission(emptyMap()).blockingFirst().code)
    }
}
