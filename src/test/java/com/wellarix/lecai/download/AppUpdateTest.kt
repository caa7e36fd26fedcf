/*
 * Tests the update prompt against the API server replacement. It checks that an AppBaseActivity
 * prompts, then downloads and installs the package, and that checkUpdate calls back only for a
 * newer version. It also checks when AppUpdateDialog.show adds the dialog to the window. The
 * download is written to the cache directory, and the install shows up as a started activity
 * intent.
 */
package com.wellarix.lecai.download

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import apiserver.ApiServer
import com.liulishuo.okdownload.OkDownloadProvider
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseViewModel
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.net.ApiService
import com.wellarix.lecai.setting.SettingActivity
import com.wellarix.lecai.setting.SettingViewModel
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowStatFs
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class AppUpdateTest : AppTest() {

    // The server's 1.1.0 is newer than 1.0.9, so any AppBaseActivity prompts; update downloads and installs.
    @Test
    fun updatePromptDownloadsAndInstalls() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java) // the system would, from the manifest
        ShadowStatFs.registerStats(app.cacheDir, 100, 100, 100) // free space, which okdownload checks for a known length
        val activity = launch<SettingActivity>()
        // The prompt appears only after the update check returns, so the looper runs until the
        // update button is in the view tree.
        waitFor { activity.findViewById<View>(R.id.btn_update) != null }
        assertEquals("1. 登录更顺畅\n2. 修复已知问题", activity.findViewById<EditText>(R.id.et_content).text.toString())
        activity.findViewById<View>(R.id.btn_update).performClick()
        assertNull(activity.findViewById(R.id.btn_update))
        val progress = activity.findViewById<TextView>(R.id.tv_progress)
        val percents = ArrayList<Int>()
        // Each progress text is the yxz label followed by a percent. The number is parsed so the
        // test can check that every value stays within 0 to 100.
        progress.doAfterTextChanged { percents += it.toString().substringAfter(app.getString(R.string.yxz)).removeSuffix("%").toInt() }
        var install: Intent? = null
        // The install intent may start before or after the text reaches 100%, so the first intent
        // seen is kept while the loop waits for both.
        waitFor(30000) { install = install ?: nextStarted(); install != null && progress.text.endsWith("100%") }
        assertTrue("progress past 100%: $percents", percents.all { it in 0..100 })
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertTrue(install!!.data.toString().endsWith("update.apk"))
        // The served package is 64 KiB, and all of it must be written to update.apk.
        assertEquals(64 * 1024L, app.cacheDir.resolve("update.apk").length())
        assertNull(activity.findViewById(R.id.tv_progress))
    }

    // checkUpdate calls back only with a result: none when the server's version is not newer, none on a failed request.
    @Test
    fun checkUpdateNeedsResult() {
        val activity = launch<SettingActivity>()
        val vm = ViewModelProvider(activity)[SettingViewModel::class.java]
        // This second server reports version 1.0.9 with no companies or users, so its update is
        // not newer than the app.
        val other = ApiServer(
            """{"companies":[],"users":[],"update":{"packageUrl":"a.apk","popupFrequency":1,"updateType":2,"version":"1.0.9"}}"""
        ).apply { start() }
        val api = Retrofit.Builder().baseUrl(other.baseUrl).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService::class.java)
        // Reflection replaces the lazy delegate behind mClient so that the view model's requests
        // go to the second server.
        AppBaseViewModel::class.java.getDeclaredField("mClient\$delegate").apply { isAccessible = true }.set(vm, lazyOf(api))
        var calls = 0
        // With io work on the trampoline, each request runs at once on this thread, and idle then
        // runs whatever was posted to the main looper. Once the server stops, the second check
        // fails, which must not call back either.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            vm.checkUpdate { calls++ }
            idle()
            other.stop()
            vm.checkUpdate { calls++ }
            idle()
        } finally {
            // The handler is global to RxJava, so it is reset even if a check throws.
            RxJavaPlugins.reset()
        }
        assertEquals(0, calls)
    }

    // AppUpdateDialog.show: frequency 1 or forced always; otherwise never shown or whole days since the last >= amount. Forced hides the soft buttons.
    @Test
    fun showIntervalAndForcedUpdate() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val decor = activity.window.decorView as ViewGroup
        fun shown() = (0 until decor.childCount).count { decor.getChildAt(it) is AppUpdateDialog }
        // With an amount of 2, a last showing 2 days minus one minute ago is too recent. A last
        // showing 2 days plus one second ago is old enough.
        val day = 24 * 3600 * 1000L
        val amount = 2
        val timed = Result(1, "u", 2, amount, true, "c", 2, "1.1.0")
        AppUpdateDialog.show(activity, timed)
        assertEquals(1, shown())
        assertTrue(System.currentTimeMillis() - CacheUtil.getUpdateShowTime() < 5000)
        activity.findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals(0, shown())
        // The stored time was just written by the first showing, so this call adds nothing.
        AppUpdateDialog.show(activity, timed)
        CacheUtil.saveUpdateShowTime(System.currentTimeMillis() - amount * day + 60_000)
        AppUpdateDialog.show(activity, timed)
        assertEquals(0, shown())
        CacheUtil.saveUpdateShowTime(System.currentTimeMillis() - amount * day - 1000)
        AppUpdateDialog.show(activity, timed)
        assertEquals(1, shown())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_close).visibility)
        // Closing this dialog empties the window, so the count of 1 below can only be the forced
        // dialog.
        activity.findViewById<View>(R.id.iv_close).performClick()
        // updateType 1 shows the dialog whatever the stored time is, and it hides close and the
        // soft update buttons.
        AppUpdateDialog.show(activity, timed.copy(updateType = 1))
        assertEquals(1, shown())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_close).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_soft_update).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_force_update).visibility)
    }
}
