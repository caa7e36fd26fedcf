/*
 * Tests PermissionPop, an explainer overlay added to the host window's decor view. Each type shows
 * its own texts and picture, and cancel removes the pop without calling back. Confirm asks the
 * system and reports the granted permissions. got records the callbacks. denyAsked answers a
 * pending system request from utilcode's transparent activity with denials, so the denied paths
 * can be traced.
 */
package com.wellarix.lecai.init

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.R
import com.wellarix.lecai.main.NetworkErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PermissionPopTest : AppTest() {
    private lateinit var host: Activity
    /**
     * Pairs of type and granted permissions; confirm adds only callbacks with ok true, and the
     * first loop adds any callback at all, so a size of 0 there shows cancel never calls back.
     */
    private val got = mutableListOf<Pair<String, List<String>>>()

    /**
     * Only the decor view's direct children are searched; singleOrNull gives null when no pop is
     * shown, and also when two are.
     */
    private fun pop() = (host.window.decorView as ViewGroup).let { d ->
        (0 until d.childCount).map(d::getChildAt).filterIsInstance<PermissionPop>().singleOrNull()
    }

    private fun confirm(type: String) {
        PermissionPop.show(host, type) { t, ok, granted -> if (ok) got += t to granted }
        pop()!!.findViewById<View>(R.id.btn_confirm).performClick()
    }

    /** Denies what PermissionUtils asks the system for, through utilcode's transparent activity. */
    private fun denyAsked() {
        // Intents started before utilcode's activity are consumed and dropped.
        val intent = generateSequence { nextStarted() }.first { it.component!!.className.startsWith("com.blankj") }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // Setting up the activity makes it issue its request; all the asked permissions are
        // answered denied under the same request code, and idle lets the callbacks run.
        val trans = Robolectric.buildActivity(cls, intent).setup().get()
        val asked = shadowOf(trans).lastRequestedPermission
        trans.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PERMISSION_DENIED })
        idle()
    }

    @Test
    fun threeTypesExplainAndRequest() {
        host = launch<NetworkErrorActivity>()
        for ((type, texts, pic) in listOf(
            Triple("location", listOf(R.string.hqwzqx, R.string.dkfwxy, R.string.yydks), R.mipmap.permission_location),
            Triple("camera", listOf(R.string.fwxjqx, R.string.dqfwxtg, R.string.yysztx), R.mipmap.permission_camera),
            Triple("storage", listOf(R.string.fwcckjqx, R.string.dqfwxtg, R.string.yysztx), R.mipmap.permission_storage),
        )) {
            PermissionPop.show(host, type) { t, _, _ -> got += t to emptyList() }
            val p = pop()!!
            assertEquals(texts.map(host::getString), listOf(R.id.tv_title, R.id.tv_content, R.id.tv_desc).map { p.findViewById<TextView>(it).text.toString() })
            // The picture is checked by the resource id the drawable was created from.
            assertEquals(pic, shadowOf(p.findViewById<ImageView>(R.id.iv_pic).drawable).createdFromResId)
            p.findViewById<View>(R.id.btn_cancel).performClick()
            assertNull(pop())
        }
        assertEquals(0, got.size)

        // Both are granted beforehand, so each confirm calls back with its one permission.
        shadowOf(app).grantPermissions(CAMERA, READ_MEDIA_IMAGES)
        confirm("camera")
        confirm("storage")
        assertNull(pop())
        assertEquals(listOf("camera" to listOf(CAMERA), "storage" to listOf(READ_MEDIA_IMAGES)), got)

        // Coarse location alone is enough; a camera refused for good opens the app's settings.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION)
        // Only coarse location is granted; whatever else is asked is denied, yet the callback
        // still has ok true with coarse alone.
        confirm("location")
        denyAsked()
        assertEquals("location" to listOf(ACCESS_COARSE_LOCATION), got.last())
        assertNull(pop())
        shadowOf(app).denyPermissions(CAMERA)
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${app.packageName}"))
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" }
        })
        confirm("camera")
        denyAsked()
        // Still 3: the camera refused for good adds no ok callback; the resolve info added above
        // lets the app settings intent resolve so it can be started.
        assertEquals(3, got.size)
        assertTrue(generateSequence { nextStarted() }.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
        assertNull(pop())
    }
}
