/*
 * Runs the login path end to end against the API server replacement that AppTest starts. It covers
 * a password login from LoginHomeActivity through to MainActivity and the cached session, the
 * outcome codes of the view model's net and netResult helpers, and RetrofitClient's cookies. Each
 * test starts with an empty cache, so any token comes from a login made inside that test.
 */
package com.wellarix.lecai.base

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.webkit.CookieManager
import androidx.lifecycle.ViewModelProvider
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.R
import com.wellarix.lecai.data.RespResultWrap
import com.wellarix.lecai.login.LoginHomeActivity
import com.wellarix.lecai.login.LoginViewModel
import com.wellarix.lecai.main.MainActivity
import com.wellarix.lecai.net.ApiService
import com.wellarix.lecai.net.RespDataWrap
import com.wellarix.lecai.net.RetrofitClient
import com.google.gson.JsonParser
import io.reactivex.Observable
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.ServerSocket

class LoginChainTest : AppTest() {
    private val api by lazy { RetrofitClient.getInstance().create(ApiService::class.java) }

    /** A password login caches token, user, permission and WoCai info, then opens MainActivity alone. */
    @Test
    fun passwordLoginChain() {
        val a = launch<LoginHomeActivity>()
        val vm = ViewModelProvider(a)[LoginViewModel::class.java]
        // Entering the phone number makes the view model look up the companies, so the test waits
        // for obChooseCompany before it sets the password and the privacy consent.
        vm.obLoginByCode.set(false)
        vm.obPhoneNumber.set("13800000002")
        waitFor { vm.obChooseCompany.get() != null }
        vm.obPwd.set("Lecai@2025")
        vm.obSelectedPrivacy.set(true)
        a.findViewById<View>(R.id.btn_next).performClick()
        // The login requests answer on other threads, so the looper runs until an activity start
        // is queued. Peeking leaves that start for nextStarted.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("login", main.getStringExtra("from"))
        assertTrue(a.isFinishing)
        val token = CacheUtil.getCacheToken()
        assertTrue(token.isNotBlank())
        // The token must reach the WebView cookie store as sso_sys_token for both H5 hosts.
        listOf(Config.LECAI_H5_URL, Config.WOCAI_H5_URL).forEach {
            assertTrue(CookieManager.getInstance().getCookie(it).contains("sso_sys_token=$token"))
        }
        // getLoginUserInfo's keys win over the login's: userName is the name there, the phone in the login.
        val user = JsonParser.parseString(CacheUtil.getWebUserInfo()).asJsonObject
        assertEquals("李娜", user["userName"].asString)
        assertEquals(token, user["token"].asString)
        assertEquals("HX0002", user["empNo"].asString)
        assertTrue(CacheUtil.getLoginPermission().contains("人事管理员"))
        assertTrue(CacheUtil.getCacheWoCaiUserAuthFlags().contains("admin"))
        assertTrue(CacheUtil.getCacheWoCaiUserInfo().contains("HX0002"))
    }

    /** net/netResult: only "0" succeeds in either wrapper; offline -10 with no request; thrown (server down) -123. */
    @Test
    fun netOutcomes() {
        val vm = ViewModelProvider(launch<LoginHomeActivity>())[LoginViewModel::class.java]
        val got = HashMap<String, String>()
        // The values "00" and " 0" look like zero but must fail and come back unchanged as the
        // error code, just as "1" does.
        val codes = listOf("0", "00", " 0", "1")
        codes.forEach { c ->
            vm.net(Observable.just(RespDataWrap(c, "m", "d")), { got["d$c"] = "ok" }, { code, _ -> got["d$c"] = code })
            vm.netResult(Observable.just(RespResultWrap(c, "m", "r")), { got["r$c"] = "ok" }, { code, _ -> got["r$c"] = code })
        }
        waitFor { got.size == 8 }
        // Four codes in two wrappers give eight entries. For example, d0 and r0 map to ok, while
        // d00 and r00 map to 00.
        assertEquals(codes.flatMap { c -> listOf("d$c", "r$c").map { it to if (c == "0") "ok" else c } }.toMap(), got)

        // Opening a socket on port 0 and then closing it leaves a local port with nothing
        // listening, so the request cannot connect.
        val port = ServerSocket(0).use { it.localPort }
        val down = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/").addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService::class.java)
        var thrown: String? = null
        vm.netResult(down.preLogin(emptyMap()), {}, { code, _ -> thrown = code })
        waitFor { thrown != null }
        assertEquals("-123", thrown)

        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        var asked = false
        val offline = ArrayList<Pair<String, String>>()
        // Deferring the source means asked turns true only on subscription. Since asked stays
        // false, the offline check stops both calls before any subscription, and their callbacks
        // have already run without a wait.
        val never = Observable.defer { asked = true; Observable.just(RespDataWrap("0", "", "")) }
        vm.net(never, {}, { code, msg -> offline += code to msg })
        vm.netResult(never.map { RespResultWrap(it.code, it.msg, it.data) }, {}, { code, msg -> offline += code to msg })
        assertEquals(List(2) { "-10" to app.getString(R.string.ndwlhx) }, offline)
        assertFalse(asked)
    }

    /** RetrofitClient: the cached token goes as sso_sys_token, over the cookie the server set last. */
    @Test
    fun cachedTokenGoesWithRequests() {
        fun login(phone: String, pwd: String) = api.login(mapOf("loginType" to "1", "passwordOrCode" to pwd,
            "userName" to phone, "corpId" to "1001")).blockingFirst().data.token
        // Both logins run before the first token is cached. The later request still acts as the
        // first user, so the cookie comes from the cache and not from the last login's response.
        val first = login("13800000001", "Lecai@2024")
        login("13800000002", "Lecai@2025")
        CacheUtil.cacheToken(first)
        val tenants = api.getTenantForApp(emptyMap()).blockingFirst()
        assertEquals(listOf("1001", "1002"), tenants.result.map { it.companyId })
        // A token the server does not know yields code 401001 in the response body rather than a
        // failed request.
        CacheUtil.cacheToken("expired")
        assertEquals("401001", api.getTenantForApp(emptyMap()).blockingFirst().code)
    }
}
