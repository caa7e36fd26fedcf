package com.wellarix.lecai

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The start. Robolectric is the app's host here: it creates BaseApp; this starts the API server
 * replacement, points the app at it, launches the manifest's launcher activity with the launcher
 * intent as the system would, lets the main looper run and prints what the screen shows.
 * Run: mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
class StartExample : AppTest() {
    @Test
    fun start() {
        println("API server: ${server.baseUrl}")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        Robolectric.buildActivity(launcher, intent).setup()
        idle()
        val top = ActivityUtils.getTopActivity()
        println("On top: ${top.javaClass.name}")
        texts(top.window.decorView).forEach { println("  $it") }
    }
}
