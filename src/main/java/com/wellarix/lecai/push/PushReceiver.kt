/*
 * Receives JPush notification events and, when the user taps a notification, picks which screen to
 * start. If there are no extras, it brings the app up through InitActivity, but only when the app
 * is not in the foreground. Otherwise it reads "url" from the extras JSON. Users with no cached
 * web user info go to the login screen, and all others go to PushUrlActivity. Each start passes
 * the url on and uses FLAG_ACTIVITY_NEW_TASK, because a receiver's context is not an activity.
 */
package com.wellarix.lecai.push

import android.content.Context
import android.content.Intent

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.init.InitActivity
import com.wellarix.lecai.login.LoginHomeActivity

class PushReceiver : JPushMessageReceiver() {

    /*
    * 已接受到的通知
    *
    * */
    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)

    }

    /*
    * 用户点击打开通知（在此跳转到指定的activity）
    * */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)

        val data = message?.notificationExtras
        LogUtils.i(data)
        // Covers both a null message and empty extras.
        if (data.isNullOrBlank()) {
            // 没有推送参数
            if (AppUtils.isAppForeground()) {
                // app 在前台，啥也不干
            } else {
                // app 不在前台，进入应用
                context.startActivity(
                    Intent(context, InitActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("from", "jpush")
                )
            }

            return
        }
        // The extras must parse as a JSON object; if it has no "url" key, url is null and is still
        // put into the intent.
        val extraEntity = GsonUtils.fromJson(data, JsonObject::class.java)
        val url = extraEntity.get("url")?.asString
        // Blank cached web user info is treated as not logged in.
        if (CacheUtil.getWebUserInfo().isBlank()) {
            // 用户打开推送但是没有登录，直接去登录页
            context.startActivity(
                Intent(context, LoginHomeActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("url", url)
                    .putExtra("from", "push")
            )
            return
        }
        context.startActivity(
            Intent(context, PushUrlActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("url", url)
                .putExtra("from", "push")
        )

    }
}
