/*
 * Wraps one TenantData as a list row. obCurrent starts at -1, meaning no page is shown, and the
 * click command passes this item and the bound page index to MainViewModel.changeApp.
 */
package com.wellarix.lecai.main

import androidx.databinding.ObservableField
import com.wellarix.lecai.data.TenantData
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand

class TenantItemViewModel(viewModel:MainViewModel, val data: TenantData):  ItemViewModel<MainViewModel>(viewModel) {
    val obCurrent by lazy { ObservableField<Int>(-1) }
    val clickSelect by lazy { BindingCommand<Int>({
        viewModel.changeApp(this, it)
    })}
}
