// Replacement for me.goldze.mvvmhabit (not served by any registry): the view binding adapters the generated bindings call.
package me.goldze.mvvmhabit.binding.viewadapter.view

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter
import me.goldze.mvvmhabit.binding.command.BindingCommand

object ViewAdapter {
    /** A click runs the command; with isThrottleFirst, clicks within a second of the last run are dropped. */
    @JvmStatic
    @BindingAdapter(value = ["onClickCommand", "isThrottleFirst"], requireAll = false)
    fun onClickCommand(view: View, clickCommand: BindingCommand<*>?, isThrottleFirst: Boolean) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (isThrottleFirst && now - last < 1000) return@setOnClickListener
            last = now
            clickCommand?.execute()
        }
    }

    @JvmStatic
    @BindingAdapter("isVisible")
    fun isVisible(view: View, visibility: Boolean) {
        view.visibility = if (visibility) View.VISIBLE else View.GONE
    }
}
