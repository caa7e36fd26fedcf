// Replacement for me.goldze.mvvmhabit (not served by any registry): a list item's model, holding the screen's view model.
package me.goldze.mvvmhabit.base

open class ItemViewModel<VM : BaseViewModel<*>>(protected val viewModel: VM)
