/*
 * Provides an isSelect binding attribute that sets a view's selected state directly from a
 * Boolean.
 */
package com.wellarix.lecai.base

import android.view.View
import androidx.databinding.BindingAdapter

class BaseBindingAdapter {

    companion object {

        @JvmStatic
        @BindingAdapter(value = ["isSelect"], requireAll = false)
        fun isSelect(view: View, isSelect: Boolean){
            view.isSelected = isSelect
        }
    }
}
