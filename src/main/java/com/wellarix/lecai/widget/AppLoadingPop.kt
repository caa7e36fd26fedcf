package com.wellarix.lecai.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.wellarix.lecai.R

/**
 * The loading popup that AppBaseActivity.showDialog shows while a request runs.
 */
class AppLoadingPop(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_app_loading
    }
}
