/*
 * Runs the forgotten-password and set-password screens end to end under Robolectric. Each test
 * launches an activity, types into its views and follows the intents it starts to the next screen.
 * Verification codes are read back through server.lastCode. The ApiService from RetrofitClient
 * confirms the outcome by logging in. findAndReset changes a shared account's password, so its
 * finally block puts the seed password back. passwordRules skips the network and drives the view
 * model's fields directly, reading liveCheckField.
 */
package com.wellarix.lecai.find

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.R
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.code.SendCodeActivity
import com.wellarix.lecai.data.LoginUserData
import com.wellarix.lecai.main.MainActivity
import com.wellarix.lecai.net.ApiService
import com.wellarix.lecai.net.RetrofitClient
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FindPasswordTest : AppTest() {
    /**
     * lazy, so the client is built only when a test first calls the API; every call below waits on
     * its reply with blockingFirst.
     */
    private val api by lazy { RetrofitClient.getInstance().create(ApiService::class.java) }

    /**
     * A password login (loginType "1") for corp 1001 that returns only the response code:
     * findAndReset expects "0" for the new password and "1" for the old one.
     */
    private fun login(phone: String, pwd: String) = api.login(mapOf("loginType" to "1", "passwordOrCode" to pwd,
        "userName" to phone, "corpId" to "1001")).blockingFirst().code

    private fun next(clz: Class<*>): Intent {
        // Screens move on asynchronously, so this waits until a start is recorded, then consumes
        // it with nextStarted and checks its target class.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return nextStarted()!!.also { assertEquals(clz.name, it.component!!.className) }
    }

    /** Types the new code to [phone] into the code screen [a]. */
    private fun enterCode(a: SendCodeActivity, phone: String, before: String?) {
        // Waiting until the code differs from the one known before sending ensures the fresh code
        // is typed, not one left from an earlier send; child 1 of vciv_code is the EditText that
        // takes it.
        waitFor { server.lastCode(phone) != before }
        (a.findViewById<ViewGroup>(R.id.vciv_code).getChildAt(1) as EditText).setText(server.lastCode(phone))
    }

    private fun setPassword(r: ResetPasswordActivity, pwd: String) {
        r.findViewById<EditText>(R.id.et1).setText(pwd)
        r.findViewById<EditText>(R.id.et2).setText(pwd)
        // Asserting the button is enabled first means a click ignored by a disabled button fails
        // here, not later.
        assertTrue(r.findViewById<View>(R.id.btn_confirm).isEnabled)
        r.findViewById<View>(R.id.btn_confirm).performClick()
    }

    /** Phone checked, looked up, code checked, reset; the next login takes the password. */
    @Test
    fun findAndReset() {
        val phone = "13800000001"
        val f = launch<FindPasswordActivity>()
        val et = f.findViewById<EditText>(R.id.et_phone)
        et.setText("12800000001")
        // "12800000001" fails the phone check: the tip is set and no screen is started.
        assertEquals("手机号码不正确", ViewModelProvider(f)[FindPasswordViewModel::class.java].obPreLoginErrorTip.get())
        assertNull(nextStarted())
        // Just setting a valid number is enough to open the code screen; no button is pressed.
        et.setText(phone)
        val toCode = next(SendCodeActivity::class.java)
        assertEquals(phone, toCode.getStringExtra("number"))
        assertEquals("find", toCode.getStringExtra("from"))
        val before = server.lastCode(phone)
        enterCode(launch(toCode), phone, before)
        val toReset = next(ResetPasswordActivity::class.java)
        assertEquals(phone, toReset.getStringExtra("phone"))
        assertTrue(toReset.getStringExtra("code")!!.isNotBlank())
        val r = launch<ResetPasswordActivity>(toReset)
        try {
            setPassword(r, "Newpass@1")
            waitFor { r.isFinishing }
            assertEquals("0", login(phone, "Newpass@1"))
            // The seed password is now refused with "1".
            assertEquals("1", login(phone, "Lecai@2024"))
        } finally { // others log in with the seed password
            // Runs even when an assertion failed: sendVC with bizType 3 sends a code, checkVC
            // trades it for an auth code in data, and resetPassword sets the seed password back.
            api.sendVC(mapOf("bizType" to "3", "mobile" to phone)).blockingFirst()
            val auth = api.checkVC(mapOf("bizType" to "3", "code" to server.lastCode(phone)!!, "mobile" to phone)).blockingFirst().data
            api.resetPassword(mapOf("authCode" to auth, "password" to "Lecai@2024")).blockingFirst()
        }
    }

    /** A code login with passFalg false goes to the reset screen with login_user; setting a password logs in. */
    @Test
    fun setPasswordThenLogin() {
        val phone = "13800000003"
        val a = launch<SendCodeActivity>(Intent(app, SendCodeActivity::class.java)
            .putExtra("number", phone).putExtra("company_id", "1002").putExtra("from", "login"))
        val before = server.lastCode(phone)
        // Here the send button is pressed before waiting for a new code.
        a.findViewById<View>(R.id.tv_send).performClick()
        enterCode(a, phone, before)
        val toReset = next(ResetPasswordActivity::class.java)
        val user = toReset.getSerializableExtra("login_user") as LoginUserData
        // passFalg false is the case under test, and the reset screen gets the whole user through
        // login_user.
        assertFalse(user.passFalg)
        val r = launch<ResetPasswordActivity>(toReset)
        setPassword(r, "Lecai@2027")
        // Setting the password opens MainActivity with from "login", shows ll_complete and caches
        // that user's token.
        assertEquals("login", next(MainActivity::class.java).getStringExtra("from"))
        assertEquals(View.VISIBLE, r.findViewById<View>(R.id.ll_complete).visibility)
        assertEquals(user.token, CacheUtil.getCacheToken())
    }

    /** liveCheckField codes 1/2/3 with the confirm button; isPasswordValid. */
    @Test
    fun passwordRules() {
        val r = launch<ResetPasswordActivity>()
        val vm = ViewModelProvider(r)[FindPasswordViewModel::class.java]
        val confirm = r.findViewById<View>(R.id.btn_confirm)
        // Sets both fields and returns the latest (code, message) that liveCheckField holds.
        fun check(first: String, second: String): Pair<Int, String>? {
            vm.obFirstPwd.set(first)
            vm.obConfirmPwd.set(second)
            return vm.liveCheckField.value
        }
        // Traced: 5 or 21 characters give 1 with the length message, 6 with an empty second field
        // give 2, a mismatch gives 1 with "密码不一致", a match gives 3 and enables confirm, and an
        // empty first field gives 1 with no message.
        assertEquals(1 to "密码必须6-20位", check("abc12", ""))
        assertEquals(1 to "密码必须6-20位", check("a".repeat(21), ""))
        assertEquals(2 to "", check("abc123", ""))
        assertFalse(confirm.isEnabled)
        assertEquals(1 to "密码不一致", check("abc123", "abc124"))
        assertEquals(3 to "", check("abc123", "abc123"))
        assertTrue(confirm.isEnabled)
        assertEquals(1 to "", check("", "abc123"))
        assertFalse(confirm.isEnabled)
        // "abc12!" is accepted; each rejected case lacks a symbol, a digit or a letter, is 4 or 21
        // characters long, or holds a Chinese character.
        assertTrue(vm.isPasswordValid("abc12!"))
        listOf("abc123", "abc!!!", "123!!!", "ab1!", "abc12!" + "x".repeat(15), "abc12!中").forEach { assertFalse(it, vm.isPasswordValid(it)) }
    }
}
