package com.wellarix.lecai

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import com.blankj.utilcode.util.SPUtils
import com.wellarix.lecai.base.BaseApp
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the tests: the app under Robolectric, its requests answered by the API server
 * replacement on 127.0.0.1, with an empty cache at the start of each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: ApiServer by lazy {
            ApiServer().apply { start(); System.setProperty("lecai.api.url", baseUrl) }
        }
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun emptyCache() {
        server
        // utilcode keeps its SharedPreferences across Robolectric's fresh applications.
        SPUtils.getInstance().clear()
    }

    /** Consent given, as InitActivity records it. */
    fun agree() {
        SPUtils.getInstance().put("agree_init", true)
        BaseApp.app.initBdMap(true)
        BaseApp.app.initAMap(true)
        BaseApp.app.initJPush(true)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, while requests are answered on other threads. */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("condition not reached in $timeoutMs ms")
    }

    inline fun <reified A : Activity> launch(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** The texts a person sees under [root]. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
