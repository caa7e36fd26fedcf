/*
 * Holds the network calls behind the verification-code screen: requesting an SMS code, logging in
 * with a code, and checking a code for password reset. Each call builds a string map and passes it
 * with an mClient request to net(). Results go back through events the activity observes, and
 * errors show as toasts. companyId must be assigned before loginWithCode is called.
 */
package com.wellarix.lecai.code

import android.app.Application
import android.util.Log

import androidx.core.os.bundleOf

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseViewModel
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.find.ResetPasswordActivity

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class SendCodeViewModel(application: Application) : AppBaseViewModel(application) {
    var companyId: String? = null
    /**
     * SingleLiveEvent delivers each send once, so an activity that subscribes again does not
     * restart the countdown for an old send.
     */
    val liveSendCode by lazy { SingleLiveEvent<Boolean>() }
    fun sendCode(bizType: Int, mobile: String) {
        val map = hashMapOf(
            "bizType" to bizType.toString(),
            "mobile" to mobile,
            "systemFlag" to "LECAI",
            "source" to "1",
            "needCaptcha" to "false"
        )
        // Only a successful request emits liveSendCode, so the countdown starts only then; an
        // error shows its message and leaves the send button usable.
        net(
            mClient.sendVC(map),
            action = {
                liveSendCode.value = true
            },
            errorAction = { _, msg ->
                ToastUtils.showShort(msg)
            }
        )
    }

    fun loginWithCode(mobile: String, code: String) {
        // Returns before any dialog or request, so a null company id never reaches the !! below.
        if (companyId == null) {
            ToastUtils.showShort(StringUtils.getString(R.string.qyidwk))
            return
        }
        val map = hashMapOf(
            "loginType" to "2", "passwordOrCode" to code, "userName" to mobile,
            "rememberMe" to "true",
            "systemFlag" to "LECAI",
            "registrationId" to CacheUtil.getJPUSHRegId(),
            "systemRef" to "android",
            "systemTerminalFlag" to "app_login",
            "corpId" to companyId!!,
            "needCaptcha" to "false"
        )
        showDialog()
        net(
            mClient.login(map),
            action = {
                Log.e("xxxxcczc", "login")
                if (it != null && it.passFalg) {
                    doWebLoginCache(it, 0)
                } else {
                    dismissDialog()
                    startActivity(ResetPasswordActivity::class.java, bundleOf("login_user" to it))
                }
            },
            errorAction = { _, msg ->
                dismissDialog()
                ToastUtils.showShort(msg)
            }
        )
    }

    fun checkVC(mobile: String, code: String) {
        showDialog()
        val map = hashMapOf(
            "bizType" to "3",
            "code" to code,
            "mobile" to mobile
        )
        net(
            mClient.checkVC(map),
            action = {
                dismissDialog()
                liveCheckResetSuccess.value = it
            },
            errorAction = { _, msg ->
                dismissDialog()
                ToastUtils.showShort(msg)
            }
        )

    }
}
