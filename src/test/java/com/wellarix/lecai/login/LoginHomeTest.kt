/*
 * Tests LoginHomeActivity through its views and LoginViewModel. These include the code and
 * password tabs, showing and clearing the password, the company lookup by phone with its chooser
 * popup, the privacy box and the find-password link. A code login sends a code, then opens
 * SendCodeActivity, and the language toggle restarts the screen. The second test sets the view
 * model's fields directly to trace when the button is clickable. Small view-search helpers read
 * popups and toasts, which are not found by id.
 */
package com.wellarix.lecai.login

import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.R
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.code.SendCodeActivity
import com.wellarix.lecai.find.FindPasswordActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class LoginHomeTest : AppTest() {
    /**
     * Depth-first: returns the view itself if it matches, else the first match among its children
     * in order, or null.
     */
    private fun View.first(p: (View) -> Boolean): View? = if (p(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(p) } }
    private fun View.withText(t: String) = first { it is TextView && it.text.toString() == t }
    /**
     * The text of the first TextView in the latest toast's view, or null when no toast has a view.
     */
    private fun toast() = (ShadowToast.getLatestToast()?.view?.first { it is TextView } as TextView?)?.text?.toString()
    private fun View.list() = first { it is RecyclerView } as RecyclerView?

    /** Tabs, company lookup and choice, privacy, show/hide, clear, find link, code login, language. */
    @Test
    fun loginHome() {
        val a = launch<LoginHomeActivity>()
        val vm = ViewModelProvider(a)[LoginViewModel::class.java]
        val btn = a.findViewById<TextView>(R.id.btn_next)
        val indicator = a.findViewById<View>(R.id.magic_indicator)
        indicator.withText("密码登录")!!.performClick()
        assertEquals(false, vm.obLoginByCode.get())
        assertEquals("登录", btn.text.toString())
        val pwd = a.findViewById<EditText>(R.id.et_pwd)
        pwd.setText("secret")
        a.findViewById<View>(R.id.iv_hide_1).performClick()
        // iv_hide_1 switches between visible and hidden password input.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.inputType)
        a.findViewById<View>(R.id.iv_hide_1).performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.inputType)
        (pwd.parent as ViewGroup).getChildAt(1).performClick()
        assertEquals("", vm.obPwd.get())
        indicator.withText("验证码登录")!!.performClick()
        assertEquals("下一步", btn.text.toString())

        val phone = a.findViewById<EditText>(R.id.et_phone)
        phone.setText("13800000001")
        // This number has two companies, and none is chosen for the user.
        waitFor { vm.companyList.size == 2 }
        assertNull(vm.obChooseCompany.get())
        a.findViewById<View>(R.id.sll_company).performClick()
        // Moves the main looper clock 300 ms on before reading the chooser.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The number shows with its middle digits starred.
        assertEquals(" +86 138******01 已在以下企业任职", a.findViewById<TextView>(R.id.tv_number).text.toString())
        val list = a.window.decorView.list()!!
        assertEquals(listOf("华星科技有限公司", "蓝云商贸有限公司"), texts(list))
        // Picking the second row selects 1002 and closes the chooser.
        list.getChildAt(1).performClick()
        assertEquals("1002", vm.obChooseCompany.get()?.companyId)
        assertNull(a.window.decorView.list())
        idle()
        assertEquals("蓝云商贸有限公司", a.findViewById<TextView>(R.id.tv_company).text.toString())
        (phone.parent.parent as ViewGroup).withText("忘记密码？")!!.performClick()
        assertEquals(FindPasswordActivity::class.java.name, nextStarted()!!.component!!.className)

        (phone.parent as ViewGroup).getChildAt(1).performClick()
        assertNull(vm.obChooseCompany.get())
        phone.setText("13800000002")
        waitFor { vm.obChooseCompany.get() != null }
        // The privacy checkbox is the first child of tv_agree's parent.
        a.findViewById<View>(R.id.tv_agree).let { (it.parent as ViewGroup).getChildAt(0) }.performClick()
        assertEquals(true, vm.obSelectedPrivacy.get())
        val before = server.lastCode("13800000002")
        btn.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val code = nextStarted()!!
        assertEquals(SendCodeActivity::class.java.name, code.component!!.className)
        assertEquals("13800000002", code.getStringExtra("number"))
        assertEquals("1001", code.getStringExtra("company_id"))
        assertEquals("login", code.getStringExtra("from"))
        // A code login sends a new code before opening the code screen, with company 1001
        // preselected for this number.
        assertNotEquals(before, server.lastCode("13800000002"))

        // Switching the language to en finishes the screen; the relaunch shows English, and
        // toggling again gives zh-CN.
        a.findViewById<View>(R.id.sll_lang).performClick()
        assertEquals("en", CacheUtil.getLang())
        assertTrue(a.isFinishing)
        val en = launch<LoginHomeActivity>(nextStarted())
        val shown = texts(en.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Hi, welcome", "Code login", "Password login", "Next")))
        en.findViewById<View>(R.id.sll_lang).performClick()
        assertEquals("zh-CN", CacheUtil.getLang())
    }

    /** Button rules (11 digits, privacy, company, password in password login); one company preselected, not several. */
    @Test
    fun buttonRulesAndPreselection() {
        val a = launch<LoginHomeActivity>()
        val vm = ViewModelProvider(a)[LoginViewModel::class.java]
        val btn = a.findViewById<View>(R.id.btn_next)
        vm.obSelectedPrivacy.set(true)
        // Ten digits are not enough, even with privacy ticked.
        vm.obPhoneNumber.set("1380000000")
        assertFalse(btn.isClickable)
        vm.obPhoneNumber.set("13800000002")
        waitFor { vm.obChooseCompany.get() != null }
        assertEquals("1001", vm.obChooseCompany.get()!!.companyId)
        assertTrue(btn.isClickable)
        // In password login, the button also needs a non-empty password.
        vm.obLoginByCode.set(false)
        assertFalse(btn.isClickable)
        vm.obPwd.set("x")
        assertTrue(btn.isClickable)
        vm.obPwd.set("")
        assertFalse(btn.isClickable)
        vm.obPwd.set("x")
        vm.obChooseCompany.set(null)
        assertFalse(btn.isClickable)
        // Even once a company is chosen again, an unticked privacy box keeps the button
        // unclickable.
        vm.obSelectedPrivacy.set(false)
        waitFor { vm.obChooseCompany.get() != null }
        assertFalse(btn.isClickable)
        // A number with no company ends in a toast telling the user to ask an administrator.
        vm.obPhoneNumber.set("13800000004")
        waitFor { toast() != null }
        assertEquals("没有找到任职信息，请联系管理员开通APP", toast())
    }
}
