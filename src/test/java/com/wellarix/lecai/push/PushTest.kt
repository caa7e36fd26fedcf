/*
 * Tests how an opened JPush notification is routed and how PushUrlActivity behaves. open sends the
 * NOTIFICATION_OPENED broadcast with an optional extras JSON and returns the next started intent.
 * The route depends on state: nothing in the foreground, InitActivity from "jpush" without a url,
 * and LoginHomeActivity before web user info is cached. Once that info is cached, the route is
 * PushUrlActivity in a new task. The second test checks the page title, the settings button, and
 * closing on a login title.
 */
package com.wellarix.lecai.push

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.R
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.init.InitActivity
import com.wellarix.lecai.login.LoginHomeActivity
import com.wellarix.lecai.main.MainActivity
import com.wellarix.lecai.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {
    private val url = "https://h5.example/#/message/1"

    /** utilcode keeps its foreground state across Robolectric's fresh applications, so it is set here. */
    private fun foreground(on: Boolean) = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").run {
        // Writes the private mIsBackground field of the static INSTANCE, so on=true stores false.
        getDeclaredField("mIsBackground").apply { isAccessible = true }
            .setBoolean(getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null), !on)
    }

    private fun open(extras: String?): Intent? {
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.packageName)
            .putExtra("cn.jpush.android.EXTRA", extras))
        idle()
        return nextStarted()
    }

    @Test
    fun notificationOpenedRoutes() {
        foreground(true)
        // In the foreground, opening a notification starts nothing.
        assertNull(open(null))
        foreground(false)
        val init = open(null)!!
        assertEquals(InitActivity::class.java.name, init.component!!.className)
        assertEquals("jpush", init.getStringExtra("from"))

        val login = open("{\"url\":\"$url\"}")!!
        assertEquals(LoginHomeActivity::class.java.name, login.component!!.className)
        assertEquals(url, login.getStringExtra("url"))

        CacheUtil.cacheWebUserInfo("{\"id\":\"1\"}")
        val page = open("{\"url\":\"$url\"}")!!
        assertEquals(PushUrlActivity::class.java.name, page.component!!.className)
        assertEquals(url, page.getStringExtra("url"))
        // The flags must equal NEW_TASK exactly, not merely contain it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, page.flags)
    }

    @Test
    fun pushUrlPageShowsTitleAndClosesOnWebLogin() {
        val c = Robolectric.buildActivity(PushUrlActivity::class.java, Intent(app, PushUrlActivity::class.java).putExtra("url", url)).setup()
        val a = c.get()
        val web = a.findViewById<ViewGroup>(R.id.ll_root).getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val title = a.findViewById<TextView>(R.id.tv_title)
        web.webChromeClient!!.onReceivedTitle(web, "消息详情")
        idle()
        assertEquals("消息详情", title.text.toString())
        // A title equal to the loaded url is shown as empty text rather than as the url.
        web.webChromeClient!!.onReceivedTitle(web, url)
        idle()
        assertEquals("", title.text.toString())
        a.findViewById<View>(R.id.iv_setting).performClick()
        assertEquals(SettingActivity::class.java.name, nextStarted()!!.component!!.className)
        assertFalse(a.isFinishing)

        // A 登录 title finishes the page at once, with no idle needed. After destroy, MainActivity
        // is started with from=init.
        web.webChromeClient!!.onReceivedTitle(web, "登录")
        assertTrue(a.isFinishing)
        c.pause().stop().destroy()
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("init", main.getStringExtra("from"))

        // With a MainActivity in the stack, closing opens nothing.
        agree()
        launch<MainActivity>()
        // Drains every intent started so far, so the final assertNull sees only what closing this
        // second page starts.
        generateSequence { nextStarted() }.count()
        val c2 = Robolectric.buildActivity(PushUrlActivity::class.java, Intent(app, PushUrlActivity::class.java).putExtra("url", url)).setup()
        val web2 = c2.get().findViewById<ViewGroup>(R.id.ll_root).getChildAt(0) as WebView
        // A title holding the loginUser route also finishes the page.
        web2.webChromeClient!!.onReceivedTitle(web2, "https://h5.example/#/loginUser")
        assertTrue(c2.get().isFinishing)
        c2.pause().stop().destroy()
        assertNull(nextStarted())
    }
}
