// Stand-in for cn.jpush.android.service.JPushMessageReceiver (push SDK, not served by any registry): turns notification broadcasts into callbacks.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.NotificationMessage

/**
 * Broadcasts it handles (the manifest must give the subclass these actions):
 * - ACTION_NOTIFICATION_RECEIVED "cn.jpush.android.intent.NOTIFICATION_RECEIVED" -> onNotifyMessageArrived
 * - ACTION_NOTIFICATION_OPENED "cn.jpush.android.intent.NOTIFICATION_OPENED" -> onNotifyMessageOpened
 * The string extra EXTRA_EXTRA "cn.jpush.android.EXTRA" becomes NotificationMessage.notificationExtras.
 */
abstract class JPushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val message = NotificationMessage(intent.getStringExtra(EXTRA_EXTRA))
        when (intent.action) {
            ACTION_NOTIFICATION_RECEIVED -> onNotifyMessageArrived(context, message)
            ACTION_NOTIFICATION_OPENED -> onNotifyMessageOpened(context, message)
        }
    }

    open fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {}

    open fun onNotifyMessageOpened(context: Context, message: NotificationMessage?) {}

    companion object {
        const val ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED"
        const val ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED"
        const val EXTRA_EXTRA = "cn.jpush.android.EXTRA"
    }
}
