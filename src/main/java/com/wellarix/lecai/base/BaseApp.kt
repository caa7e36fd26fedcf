/*
 * Application class that stores itself in its companion for global access and configures crash
 * interception. It starts Baidu and AMap location and JPush only when the saved "agree_init" flag
 * is true. The companion holds state shared across the app: the Baidu client, an event stream of
 * key/value pairs, and the JPush registration ID that CacheUtil reads and refills.
 */
package com.wellarix.lecai.base

import android.content.res.Configuration
import android.util.Log
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.amap.api.location.AMapLocationClient
import com.baidu.location.LocationClient
import com.blankj.utilcode.util.SPUtils
import java.util.Locale
import kotlin.Pair
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.crash.CaocConfig

class BaseApp : BaseApplication() {

    companion object {
        /**
         * Assigned only by initBdMap when consent is given; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var baiduLocationClient: LocationClient
        /**
         * Created on first access; each event carries a String key with an arbitrary payload.
         */
        val appLive: SingleLiveEvent<Pair<String, Any>> by lazy { SingleLiveEvent() }
        lateinit var baseApp: BaseApp

        /**
         * Valid only after onCreate has assigned baseApp.
         */
        val app: BaseApp
            get() = baseApp

        /**
         * Empty until initJPush or CacheUtil.getJPUSHRegId fills it; kept in memory only.
         */
        var JPUSH_REG_ID = ""
    }

    /**
     * Stays null without consent or when the AMap constructor throws.
     */
    var amapClient: AMapLocationClient? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that later calls reaching BaseApp.app, such as
        // CacheUtil.getJPUSHRegId, find it.
        baseApp = this

        // With false, all three initializers do nothing. They are public, so they can be called
        // again with true later.
        val isAgreePrivate = SPUtils.getInstance().getBoolean("agree_init", false)

        initBdMap(isAgreePrivate)
        initAMap(isAgreePrivate)

        // Crash handling is set up whether or not consent was given.
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .enabled(true) //是否启用CustomActivityOnCrash崩溃拦截机制
            .showErrorDetails(true) //是否必须显示包含错误详细信息的按钮
            .showRestartButton(true) //是否必须显示"重新启动应用程序"按钮或"关闭应用程序"按钮
            .trackActivities(true) //是否跟踪用户访问的活动及其生命周期调用
            .minTimeBetweenCrashesMs(2000) //应用程序崩溃之间必须经过的时间
            .apply()

        //极光推送
        initJPush(isAgreePrivate)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun changeLang() {
        val lang = CacheUtil.getLang()
        // A blank stored language leaves the system locale untouched.
        if (lang.isBlank()) return

        var l = resources.configuration.locale
        if (lang == "zh-CN") {
            l = Locale.SIMPLIFIED_CHINESE
        } else if (lang == "en") {
            l = Locale.ENGLISH
        }

        val config = resources.configuration
        val dm = resources.displayMetrics
        config.locale = l
        resources.updateConfiguration(config, dm)
    }

    fun initBdMap(isAgreePrivate: Boolean) {
        if (isAgreePrivate) {
            // 百度定位 true表示已同意隐私政策 false表示未同意
            // 此处需由开发者自行处理
            LocationClient.setAgreePrivacy(true)
            // Started with no listener or options set here.
            baiduLocationClient = LocationClient(applicationContext)
            baiduLocationClient.start()
        }
    }

    fun initAMap(isAgreePrivate: Boolean) {
        if (isAgreePrivate) {
            // 高德定位 true表示已同意隐私政策 false表示未同意
            // 此处需由开发者自行处理
            AMapLocationClient.updatePrivacyShow(this, true, true)
            AMapLocationClient.updatePrivacyAgree(this, true)
            try {
                amapClient = AMapLocationClient(this).apply {
                    // Listener is empty, so location results are ignored.
                    setLocationListener { }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun initJPush(isAgreePrivate: Boolean) {
        if (isAgreePrivate) {
            // 极光推送
            JCollectionAuth.setAuth(this, true)
            JPushInterface.setDebugMode(true) // 设置开启日志,发布时请关闭日志
            JPushInterface.init(this)
            JPushInterface.setBadgeNumber(applicationContext, 0) // 设置应用程序角标为0
            JPushInterface.resumePush(applicationContext) // 开启极光推送
            // Caps the notifications JPush keeps shown at 15.
            JPushInterface.setLatestNotificationNumber(applicationContext, 15)

            // This may be blank right after init; getJPUSHRegId asks JPush again whenever the
            // cached value is blank.
            val regid = JPushInterface.getRegistrationID(this)
            val udid = JPushInterface.getUdid(this)
            Log.d("jiguang_regid", regid)
            Log.d("jiguang_udid", udid)

            // Stored only in memory, not in SPUtils.
            CacheUtil.cacheJPUSHRegId(regid)
        }
    }
}
