/*
 * Tests InitActivity, the consent screen shown at start. Agreeing stores agree_init, sets up the
 * map client and the push id, then routes to login. Declining exits without routing. Later
 * launches route to login or to MainActivity depending on the cached user and on whether
 * MainActivity is in the stack, including launches from a push. Started activities are read with
 * nextStarted, or drained all at once with started.
 */
package com.wellarix.lecai.init

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.R
import com.wellarix.lecai.base.BaseApp
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.login.LoginHomeActivity
import com.wellarix.lecai.main.MainActivity
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class InitTest : AppTest() {
    /**
     * generateSequence stops at the first null, so this empties the queue of started intents and
     * returns them in order.
     */
    private fun started() = generateSequence { nextStarted() }.toList()

    @Test
    fun firstRunAgreeInitsAndRoutesToLogin() {
        // The app is created before the cache is emptied: start with no location or push set up.
        BaseApp.app.amapClient = null
        // Cleared so that the checks after tv_yes show that agreeing is what sets them.
        BaseApp.JPUSH_REG_ID = ""
        val a = launch<InitActivity>()
        val content = a.findViewById<TextView>(R.id.tv_content).text as Spanned
        val links = content.getSpans(0, content.length, ClickableSpan::class.java)
        // The text holds four links; index 1 opens PrivacyWebActivity with a url ending in
        // agreementType=0, and opening it does not yet set up location.
        assertEquals(4, links.size)
        links[1].onClick(a.findViewById(R.id.tv_content))
        val privacy = nextStarted()!!
        assertEquals(PrivacyWebActivity::class.java.name, privacy.component!!.className)
        assertTrue(privacy.getStringExtra("url")!!.endsWith("agreementType=0"))
        assertNull(BaseApp.app.amapClient)
        a.findViewById<TextView>(R.id.tv_yes).performClick()
        assertTrue(SPUtils.getInstance().getBoolean("agree_init"))
        assertNotNull(BaseApp.app.amapClient)
        assertTrue(BaseApp.JPUSH_REG_ID.isNotBlank())
        // After agreeing, tv_yes is no longer in the activity's views.
        assertNull(a.findViewById(R.id.tv_yes))
        assertEquals(LoginHomeActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun declineExits() {
        val a = launch<InitActivity>()
        // AppUtils.exitApp finishes every activity, then calls System.exit, stopped here.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            assertThrows(SecurityException::class.java) { a.findViewById<TextView>(R.id.tv_no).performClick() }
        } finally {
            System.setSecurityManager(null)
        }
        assertFalse(SPUtils.getInstance().getBoolean("agree_init"))
        assertTrue(a.isFinishing)
        // Declining started nothing that goes to the login screen.
        assertTrue(started().none { it.component?.className == LoginHomeActivity::class.java.name })
    }

    @Test
    fun laterRunsRoute() {
        agree()
        val toLogin = launch<InitActivity>()
        // No cached user: the launch goes to LoginHomeActivity and finishes.
        assertEquals(LoginHomeActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(toLogin.isFinishing)

        // A cached web user with an id sends the next launch to MainActivity with from "init".
        CacheUtil.cacheWebUserInfo("{\"id\":\"1\"}")
        launch<InitActivity>()
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("init", main.getStringExtra("from"))

        // A push launch with no main screen in the stack routes like any other start.
        val jpush = Intent(app, InitActivity::class.java).putExtra("from", "jpush")
        val routes = launch<InitActivity>(jpush)
        assertEquals("init", nextStarted()!!.getStringExtra("from"))
        assertTrue(routes.isFinishing)

        // Without a server session MainActivity logs out, which also erases the consent.
        launch<MainActivity>()
        // Drops the starts made by MainActivity while it logged out.
        started()
        SPUtils.getInstance().put("agree_init", true)
        // With MainActivity now started, the push launch goes to MainActivity and finishes.
        val moves = launch<InitActivity>(jpush)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(moves.isFinishing)
    }
}
