/*
 * Drives SendCodeActivity as it is opened from login with a phone number and company id. It checks
 * the masked number, the resend countdown, and a code login that ends in MainActivity. The main
 * looper's clock is advanced to run the countdown, and the test reads the code back from the API
 * server replacement.
 */
package com.wellarix.lecai.code

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.R
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.main.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SendCodeTest : AppTest() {
    /** From login: masked number, 60 s countdown, resend, the 6-digit code logs in and opens MainActivity. */
    @Test
    fun codeLogin() {
        val phone = "13800000002"
        val a = launch<SendCodeActivity>(Intent(app, SendCodeActivity::class.java)
            .putExtra("number", phone).putExtra("company_id", "1001").putExtra("from", "login"))
        idle()
        assertEquals("请输入发送至 +86 138******02的6位验证码", a.findViewById<TextView>(R.id.tv_desc).text.toString())
        val count = a.findViewById<TextView>(R.id.tv_count)
        val send = a.findViewById<TextView>(R.id.tv_send)
        // Either 60 or 59 passes because a tick may already have run before this check. The same
        // holds for 30 or 29 after 30 seconds.
        assertTrue(count.text.toString(), count.text.matches(Regex("(60|59)秒后可重新获取")))
        assertFalse(send.isClickable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(count.text.toString(), count.text.matches(Regex("(30|29)秒后可重新获取")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(View.GONE, count.visibility)
        assertEquals("获取验证码", send.text.toString())
        assertTrue(send.isClickable)

        // Resending must make the server issue a different code. The countdown reappears once the
        // send request returns.
        val before = server.lastCode(phone)
        send.performClick()
        waitFor { count.visibility == View.VISIBLE }
        val code = server.lastCode(phone)!!
        assertNotEquals(before, code)
        (a.findViewById<ViewGroup>(R.id.vciv_code).getChildAt(1) as EditText).setText(code)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("login", main.getStringExtra("from"))
        assertTrue(CacheUtil.getCacheWoCaiUserInfo().contains("HX0002"))
        assertTrue(a.isFinishing)
    }
}
