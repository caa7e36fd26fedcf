/*
 * Decides where a launch goes. Until the user accepts the terms, saved as the agree_init
 * preference, it shows a consent popup that cannot be dismissed. After that it routes to the main
 * screen or the login screen. Accepting saves the flag, starts the map and push setup in BaseApp,
 * then runs the same routing again, so first and later launches share one check.
 */
package com.wellarix.lecai.init

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseActivity
import com.wellarix.lecai.base.BaseApp
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.databinding.ActivityInitBinding
import com.wellarix.lecai.login.LoginHomeActivity
import com.wellarix.lecai.main.MainActivity

class InitActivity : AppBaseActivity<ActivityInitBinding, InitViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_init
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initData() {
        super.initData()
        considerStart()
    }

    private fun considerStart() {
        // The default of false means a first run or cleared data always shows the popup.
        if (!SPUtils.getInstance().getBoolean("agree_init", false)) {
            showInitPop()
        } else {
            //第一层处理极光推送
            // A push launch goes back to the MainActivity already in the stack; without one it is
            // routed like any other start.
            if (intent.getStringExtra("from") == "jpush" //来自极光
                && ActivityUtils.getActivityList().any { a -> a is MainActivity }){//主页有
                ActivityUtils.startActivity(MainActivity::class.java)
                finish()
            }else{
                // A non-blank cached web user info is taken as a signed-in user; blank goes to
                // login.
                if (CacheUtil.getWebUserInfo().isNotBlank()) {
                    // Unlike the push path, this starts a new MainActivity tagged with from=init.
                    startActivity(Intent(this, MainActivity::class.java).putExtra("from","init"))
                    finish()
                } else {
                    startActivity(LoginHomeActivity::class.java)
                    finish()
                }
            }
        }
    }

    private fun showInitPop() {
        // Back and outside touches are both disabled, so only the popup's two buttons can close
        // it.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(InitPop(this) { result ->
                if (result) {
                    // The flag is saved before considerStart reruns, so the rerun routes instead
                    // of showing the popup again.
                    SPUtils.getInstance().put("agree_init", true)
                    BaseApp.app.initBdMap(true)
                    BaseApp.app.initAMap(true)
                    BaseApp.app.initJPush(true)
                    considerStart()
                }else{
                    // Nothing is saved on refusal, so the next launch asks again.
                    AppUtils.exitApp()
                }
            })
            .show()
    }}
