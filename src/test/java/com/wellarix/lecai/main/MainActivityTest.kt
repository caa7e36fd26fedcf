package com.wellarix.lecai.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.king.camera.scan.CameraScan
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.R
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.base.Config
import com.wellarix.lecai.login.LoginHomeActivity
import com.wellarix.lecai.login.LoginViewModel
import com.wellarix.lecai.scan.LecaiScanActivity
import com.wellarix.lecai.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

class MainActivityTest : AppTest() {
    /** The password login chain from the login screen; gives the intent it starts MainActivity with. */
    private fun login(phone: String, pwd: String, company: String): Intent {
        agree()
        val home = launch<LoginHomeActivity>()
        val vm = ViewModelProvider(home)[LoginViewModel::class.java]
        vm.obLoginByCode.set(false)
        vm.obPhoneNumber.set(phone)
        waitFor { vm.companyList.isNotEmpty() }
        vm.obChooseCompany.set(vm.companyList.first { it.companyId == company })
        vm.obPwd.set(pwd)
        vm.obSelectedPrivacy.set(true)
        home.findViewById<View>(R.id.btn_next).performClick()
        waitFor { CacheUtil.getCacheWoCaiUserInfo().isNotBlank() }
        return started(MainActivity::class.java)
    }

    private fun started(cls: Class<*>): Intent =
        generateSequence { nextStarted() }.first { it.component?.className == cls.name }

    /** MainActivity up, with its tenant list and its web view. */
    private fun main(intent: Intent): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { c ->
            waitFor { vm(c.get()).obTenantList.isNotEmpty() && c.get().mAgentWeb != null }
        }

    private fun vm(a: MainActivity) = ViewModelProvider(a)[MainViewModel::class.java]

    private fun web(a: MainActivity): ShadowWebView =
        shadowOf(a.findViewById<ViewGroup>(R.id.ll_root).getChildAt(0) as WebView)

    private fun rows(a: MainActivity): List<ViewGroup> {
        val rv = a.findViewById<ViewGroup>(R.id.navigation_drawer).getChildAt(0) as RecyclerView
        rv.measure(0, 0); rv.layout(0, 0, 800, 2000)
        return (0 until rv.childCount).map { rv.getChildAt(it) as ViewGroup }
    }

    @Test
    fun mainLoadsTenantPageAndDrawerSwitchesPageAndTenant() {
        val main = main(login("13800000001", "Lecai@2024", "1001")).get()
        // 1001 (current on the server, in both apps) opens on LECAI; 1002 is in WOCAI only.
        val rows = rows(main)
        assertEquals(listOf("华星科技", "蓝云商贸"), rows.map { (it.getChildAt(0) as TextView).text.toString() })
        assertEquals(listOf(listOf(true, true), listOf(false, true)),
            rows.map { r -> (1..2).map { r.getChildAt(it).visibility == View.VISIBLE } })
        val web = web(main)
        assertEquals(Config.LECAI_H5_URL, web.lastLoadedUrl)
        assertTrue(web.getJavascriptInterface("android") is AndroidInterface)
        // The page's storage, once there, gets the cached user data, then the page loads again.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("null")
        assertEquals("javascript:window['localStorage']", web.lastEvaluatedJavascript)
        // Each value goes in as a JS string literal, so a quote in it stays data.
        CacheUtil.cacheLoginPermission("{\"name\":\"O'Neil\"}")
        web.lastEvaluatedJavascriptCallback.onReceiveValue("{}")
        assertEquals("localStorage.setItem('lc-permission', \"{\\\"name\\\":\\\"O'Neil\\\"}\")", web.lastEvaluatedJavascript)

        // The WOCAI entry of the same tenant: the login chain again, then a restart on WOCAI.
        rows[0].getChildAt(2).performClick()
        waitFor { main.isFinishing }
        val again = main(started(MainActivity::class.java)).get()
        assertEquals(Config.WOCAI_H5_URL, web(again).lastLoadedUrl)
        assertEquals(1, vm(again).currentDisplayItem!!.obCurrent.get())

        // Another tenant: switchTenant gives a new token, the chain runs, the choice is kept.
        val token = CacheUtil.getCacheToken()
        rows(again)[1].getChildAt(2).performClick()
        waitFor { again.isFinishing }
        assertEquals("1002", CacheUtil.getChooseTenant())
        assertFalse(token == CacheUtil.getCacheToken())
        assertEquals("1002", vm(main(started(MainActivity::class.java)).get()).currentDisplayItem!!.data.companyId)
    }

    @Test
    fun leftButtonSettingsOfflineAndNewIntent() {
        val c = main(login("13800000002", "Lecai@2025", "1001"))
        val main = c.get()
        val web = web(main)
        val webView = main.mAgentWeb!!.webCreator.webView
        // A top-level page: the left button opens the drawer; any other page: it goes back.
        web.webViewClient.onPageFinished(webView, Config.LECAI_H5_URL + "/#/index")
        idle()
        main.findViewById<View>(R.id.iv_open).performClick()
        // The drawer slides in as frames are drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.window.decorView.draw(Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)))
        assertTrue(main.findViewById<DrawerLayout>(R.id.drawer).isDrawerVisible(GravityCompat.START))
        web.webViewClient.onPageFinished(webView, Config.LECAI_H5_URL + "/#/notice/7")
        idle()
        web.setCanGoBack(true)
        main.findViewById<View>(R.id.iv_open).performClick()
        assertEquals(1, web.goBackInvocations)
        web.setCanGoBack(false)

        main.findViewById<View>(R.id.iv_setting).performClick()
        started(SettingActivity::class.java)

        // Only urls on the two H5 hosts are loaded from a new intent, and the page stays loaded.
        val loaded = web.lastLoadedUrl
        c.newIntent(Intent().putExtra("url", "https://c.platform-a.example.evil.example/#/x"))
        assertEquals(loaded, web.lastLoadedUrl)
        web.setCanGoBack(true)
        c.newIntent(Intent().putExtra("url", Config.WOCAI_H5_URL + "/#/msg?id=3"))
        assertEquals(Config.WOCAI_H5_URL + "/#/msg?id=3", web.lastLoadedUrl)
        assertEquals(1, web.goBackInvocations)
        web.setCanGoBack(false)

        // Long press on an image whose data is a web address: nothing is saved and no toast says so.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://h5.example/a.png"))
        assertTrue(shadowOf(webView).onLongClickListener.onLongClick(webView))
        assertNull(ShadowToast.getLatestToast())

        // Offline: the network error screen (51); back with RESULT_OK reloads the page.
        // (utilcode registers its receiver for the first listener of the JVM only, in an earlier
        // test's application, so the listener is called here as NetworkUtils calls it.)
        main.onDisconnected()
        val error = shadowOf(main).nextStartedActivityForResult
        assertEquals(NetworkErrorActivity::class.java.name, error.intent.component!!.className)
        assertEquals(51, error.requestCode)
        val reloads = web.reloadInvocations
        shadowOf(main).receiveResult(error.intent, Activity.RESULT_OK, null)
        assertEquals(reloads + 1, web.reloadInvocations)
    }

    @Test
    fun code401001_logsOut() {
        agree()
        CacheUtil.cacheToken("unknown")
        val main = launch<MainActivity>()
        waitFor { main.isFinishing }
        started(LoginHomeActivity::class.java)
        assertEquals("", CacheUtil.getCacheToken())
    }

    @Test
    fun tenantAndPage_fromCurrentFlagOrCache_andTapsThatChangeNothing() {
        val main = main(login("13800000001", "Lecai@2024", "1002")).get()
        val vm = vm(main)
        // No cached choice: the server's current tenant 1002 is not in LECAI ("2"), so WOCAI.
        assertEquals("1002" to 1, vm.currentDisplayItem!!.let { it.data.companyId to it.obCurrent.get() })
        assertEquals(Config.WOCAI_H5_URL, web(main).lastLoadedUrl)
        fun choose(tenant: String, page: String): Pair<String, Int?>? {
            CacheUtil.cacheChooseTenant(tenant)
            CacheUtil.cacheChooseWeb(page)
            vm.obTenantList.clear()
            vm.getTenantList()
            waitFor { vm.obTenantList.size == 2 }
            return vm.currentDisplayItem?.let { it.data.companyId to it.obCurrent.get() }
        }
        // A cached choice wins over currentFlag; an unknown cached page means LECAI.
        assertEquals("1001" to 1, choose("1001", Config.WOCAI_H5_URL))
        vm.selectTenantItem()
        assertEquals(1, vm.currentDisplayItem!!.obCurrent.get())
        assertEquals("1001" to 0, choose("1001", "https://other.example"))
        assertEquals(Config.LECAI_H5_URL, web(main).lastLoadedUrl)
        // An unknown cached tenant selects nothing, and then a tap changes nothing.
        assertNull(choose("9999", Config.LECAI_H5_URL))
        rows(main)[0].getChildAt(2).performClick()
        // Tapping the page already shown changes nothing either.
        assertEquals("1002" to 1, choose("1002", Config.WOCAI_H5_URL))
        rows(main)[1].getChildAt(2).performClick()
        repeat(25) { idle(); Thread.sleep(20) }
        assertFalse(main.isFinishing)
        assertNull(nextStarted())
    }

    @Test
    fun jsBridge() {
        val main = main(login("13800000002", "Lecai@2025", "1001")).get()
        val web = web(main)
        val js = web.getJavascriptInterface("android") as AndroidInterface
        // Scan: the scanner opens for 103 and its text goes to the page as a JS string.
        js.scanActionClick()
        idle()
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(LecaiScanActivity::class.java.name, scan.intent.component!!.className)
        assertEquals(103, scan.requestCode)
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(CameraScan.SCAN_RESULT, "a\"b"))
        assertEquals("receiveScanActionClick(\"a\\\"b\")", web.lastEvaluatedJavascript)

        CacheUtil.saveLang("en")
        assertEquals("en", js.getLanguage())
        assertTrue(js.getLoginToken().isNotBlank())
        assertEquals(CacheUtil.getCacheToken(), js.getLoginToken())

        js.changeOrientation(0)
        idle()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.requestedOrientation)
        js.changeOrientation(1)
        idle()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)

        // Not granted: no request unless asked; asked: the explainer, then the page's callback.
        assertFalse(js.checkPermission("camera", false))
        idle()
        assertNull(main.findViewById(R.id.btn_confirm))
        assertFalse(js.checkPermission("camera", true))
        idle()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main.findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        assertEquals("javascript:selfAndroidAppCallback(true,\"android.permission.CAMERA\")", web.lastLoadedUrl)
        assertTrue(js.checkPermission("camera", true))

        js.handleExitApp()
        idle()
        started(LoginHomeActivity::class.java)
        assertEquals("", CacheUtil.getCacheToken())
    }
}
