/*
 * Base for this app's activities, built on mvvmhabit's BaseActivity. Before the parent's onCreate
 * it applies the saved language, makes the status bar transparent and may lock portrait. After the
 * parent's data setup it asks the view model for an update check and shows AppUpdateDialog with
 * the result. It also shows one shared loading popup and provides a logout that wipes the caches
 * and returns to the login screen.
 */
package com.wellarix.lecai.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.just.agentweb.AgentWebConfig
import com.lxj.xpopup.XPopup
import com.wellarix.lecai.download.AppUpdateDialog
import com.wellarix.lecai.login.LoginHomeActivity
import com.wellarix.lecai.widget.AppLoadingPop
import java.util.Locale
import me.goldze.mvvmhabit.base.BaseActivity

abstract class AppBaseActivity<Binding : ViewDataBinding, VM : AppBaseViewModel> : BaseActivity<Binding, VM>() {

    /**
     * One lazily made popup is reused, so dismissDialog hides the same instance that showDialog
     * displayed.
     */
    private val appLoadingPop by lazy { AppLoadingPop(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so anything the parent loads from resources while creating
        // already sees the new locale and orientation.
        changeLang()
        BarUtils.transparentStatusBar(this)
        if (lockScreen()) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        // The callback receives the check result as it and hands it straight to AppUpdateDialog.
        viewModel.checkUpdate {
            AppUpdateDialog.show(this, it)
        }
    }

    private fun changeLang() {
        val lang = CacheUtil.getLang()
        // Only "zh-CN" and "en" map to fixed locales; any other stored value keeps the current
        // one. CacheUtil.getLang defaults to "zh-CN", so a fresh install gets simplified Chinese.
        var l = resources.configuration.locale
        if (lang == "zh-CN") {
            l = Locale.SIMPLIFIED_CHINESE
        } else if (lang == "en") {
            l = Locale.ENGLISH
        }

        val config = resources.configuration
        val dm = resources.displayMetrics
        config.locale = l
        resources.updateConfiguration(config, dm)
    }

    /**
     * Subclasses return false to allow rotation.
     */
    open fun lockScreen(): Boolean {
        return true
    }

    override fun showDialog(title: String?) {
        // With no connection the popup is not shown at all.
        if (!NetworkUtils.isConnected()) return
        // Touch outside and back press are disabled, so only dismissDialog closes the popup.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(appLoadingPop)
            .show()
    }

    override fun dismissDialog() {
        appLoadingPop.dismiss()
    }

    fun logout() {
        // CacheUtil.clear keeps the language. Finishing all activities before starting login
        // leaves only the login screen on the stack.
        CacheUtil.clear()
        AgentWebConfig.clearDiskCache(this)
        ActivityUtils.finishAllActivities()
        ActivityUtils.startActivity(LoginHomeActivity::class.java)
    }
}
