// Stand-in for cn.jpush.android.api.JPushInterface (push SDK, not served by any registry): no push server here; it keeps the device's registration id.
package cn.jpush.android.api

import android.content.Context
import android.util.Log
import java.util.UUID

/**
 * Notifications come in only as the broadcast described in JPushMessageReceiver. The ids are made
 * once and kept in the app's "jpush" preferences, so they stay the same across runs.
 */
object JPushInterface {
    private var debug = false

    fun setDebugMode(debug: Boolean) {
        this.debug = debug
    }

    fun init(context: Context) {
        if (debug) Log.d("JPush", "init, registration id ${getRegistrationID(context)}")
    }

    // There is no push connection to resume, launcher badge or tray of pushed notifications here.
    fun resumePush(context: Context) {}

    fun setBadgeNumber(context: Context, number: Int) {}

    fun setLatestNotificationNumber(context: Context, number: Int) {}

    fun getRegistrationID(context: Context) = storedId(context, "registration_id")

    fun getUdid(context: Context) = storedId(context, "udid")

    private fun storedId(context: Context, key: String): String {
        val prefs = context.getSharedPreferences("jpush", Context.MODE_PRIVATE)
        return prefs.getString(key, null) ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs.edit().putString(key, it).apply()
        }
    }
}
