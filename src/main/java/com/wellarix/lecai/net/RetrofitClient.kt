package com.wellarix.lecai.net

import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.base.Config
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Retrofit on Config.BASE_URL, or on the url that the system property "lecai.api.url" names (for
 * example the API server replacement on this machine). The cached token goes with each request as
 * the sso_sys_token cookie, the one CacheUtil.cacheWebCookie gives the H5 pages; before a token is
 * cached (a code login that must set a password first) the cookie the server last set goes instead.
 */
class RetrofitClient private constructor() {
    private val serverCookies = ConcurrentHashMap<String, Cookie>()

    private val cookieJar = object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            cookies.forEach { serverCookies[it.name()] = it }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val cookies = serverCookies.toMutableMap()
            val token = CacheUtil.getCacheToken()
            if (token.isNotBlank()) {
                cookies["sso_sys_token"] = Cookie.Builder().domain(url.host()).name("sso_sys_token").value(token).build()
            }
            return cookies.values.toList()
        }
    }

    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("lecai.api.url") ?: Config.BASE_URL)
        .client(OkHttpClient.Builder().cookieJar(cookieJar).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        private val client by lazy { RetrofitClient() }

        fun getInstance() = client
    }
}
