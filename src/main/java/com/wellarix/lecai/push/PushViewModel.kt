/*
 * Holds the observable page title that PushUrlActivity sets from each loaded page.
 */
package com.wellarix.lecai.push

import android.app.Application

import androidx.databinding.ObservableField

import com.wellarix.lecai.base.AppBaseViewModel

class PushViewModel(application: Application) : AppBaseViewModel(application) {

    val obTitle by lazy { ObservableField<String>() }
}
