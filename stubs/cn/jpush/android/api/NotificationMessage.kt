// Stand-in for cn.jpush.android.api.NotificationMessage (push SDK, not served by any registry): the notification a JPushMessageReceiver is given.
package cn.jpush.android.api

/** notificationExtras is the notification's extras as JSON text, e.g. {"url":"https://..."}. */
class NotificationMessage(val notificationExtras: String?)
