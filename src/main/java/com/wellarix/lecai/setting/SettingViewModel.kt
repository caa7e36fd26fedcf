package com.wellarix.lecai.setting

import android.app.Application
import com.wellarix.lecai.base.AppBaseViewModel

class SettingViewModel(application: Application) : AppBaseViewModel(application) {

    /**
     * Ends the token on the server, then clears the local session whatever the answer, so a token
     * the server no longer knows cannot keep the user logged in.
     */
    fun loginOut() {
        showDialog()
        net(mClient.loginOut(), {
            dismissDialog()
            logout()
        }, { _, _ ->
            dismissDialog()
            logout()
        })
    }
}
