/*
 * Empty view model, used as the type argument by InitActivity and PrivacyWebActivity.
 */
package com.wellarix.lecai.init

import android.app.Application
import com.wellarix.lecai.base.AppBaseViewModel

class InitViewModel(application: Application) : AppBaseViewModel(application) {

}
