/*
 * Shows the settings screen on the base activity's binding and view model. initContentView
 * supplies the layout, and initVariableId supplies the BR id that binds the SettingViewModel.
 * initData fills in the title and the version line, makes back call finish, and makes logout open
 * a confirm popup. Confirming dismisses the popup first and only then calls the view model's
 * loginOut.
 */
package com.wellarix.lecai.setting

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseActivity
import com.wellarix.lecai.databinding.ActivitySettingBinding

class SettingActivity : AppBaseActivity<ActivitySettingBinding, SettingViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initData() {
        super.initData()
        binding.tvTitle.text = getString(R.string.setting)
        // The version line is the app_version label, a space, then the installed package's
        // versionName from AppUtils.
        binding.tvVersion.text = "${getString(R.string.app_version)} ${AppUtils.getAppVersionName()}"
        binding.ivBack.setOnClickListener { finish() }
        binding.btnLogout.setOnClickListener { showLogoutPop() }
    }

    // Logging out asks first; only the confirm button ends the session.
    private fun showLogoutPop() {
        XPopup.Builder(this)
            .asCustom(object : CenterPopupView(this) {
                override fun getImplLayoutId(): Int {
                    return R.layout.pop_logout
                }

                override fun initPopupContent() {
                    super.initPopupContent()
                    findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
                    findViewById<View>(R.id.tv_confirm).setOnClickListener {
                        dismiss()
                        viewModel.loginOut()
                    }
                }
            })
            .show()
    }
}
