/*
 * Exposes methods to JavaScript in a WebView. Language, login token and permission state are
 * returned to the page directly. Scan, orientation, permission-request and exit calls are only
 * posted to SingleLiveEvent fields for the host screen to observe and act on.
 */
package com.wellarix.lecai.main

import android.Manifest
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.PermissionUtils
import com.wellarix.lecai.base.CacheUtil
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class AndroidInterface(context: Context) {

    val liveOrientation by lazy { SingleLiveEvent<Int>() }
    val liveCheckPermission by lazy { SingleLiveEvent<String>() }
    val liveLogout by lazy { SingleLiveEvent<Boolean>() }
    val liveScan by lazy { SingleLiveEvent<Boolean>() }

    @JavascriptInterface
    fun scanActionClick() {
        Log.e("cscscccx", "scan")
        // postValue is used because JavaScript bridge calls arrive off the main thread.
        liveScan.postValue(true)
    }

    @JavascriptInterface
    fun getLanguage(): String {
        return CacheUtil.getLang()
    }

    @JavascriptInterface
    fun changeOrientation(orientation: Int) {
        Log.e("AndroidInterface", "screen:$orientation")
        liveOrientation.postValue(orientation)
    }

    @JavascriptInterface
    fun checkPermission(type: String, autoRequest: Boolean): Boolean {
        Log.e("AndroidInterface", "hasPermission:$type")
        // Unknown type strings count as granted. "location" returns true only if both fine and
        // coarse location are granted.
        val hasPermission = when (type) {
            "location" -> PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )

            "camera" -> PermissionUtils.isGranted(Manifest.permission.CAMERA)
            "storage" -> PermissionUtils.isGranted(
                *if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES) else arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )

            else -> true
        }
        // Only posts a request event and does not wait for it, so the page gets false even when a
        // request is about to be shown.
        if (autoRequest && !hasPermission) {
            liveCheckPermission.postValue(type)
        }
        return hasPermission
    }

    @JavascriptInterface
    fun getLoginToken(): String {
        return CacheUtil.getCacheToken()
    }

    @JavascriptInterface
    fun handleExitApp() {
        liveLogout.postValue(true)
    }
}
