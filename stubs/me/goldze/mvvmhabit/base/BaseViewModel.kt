// Replacement for me.goldze.mvvmhabit (not served by any registry): a view model that asks its screen for UI work through events.
package me.goldze.mvvmhabit.base

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

open class BaseViewModel<M : BaseModel>(application: Application) : AndroidViewModel(application) {

    /** The screen's lifecycle, handed over by BaseActivity, for RxUtils.bindToLifecycle. */
    lateinit var lifecycleProvider: LifecycleProvider<Lifecycle.Event>

    /** Events that BaseActivity observes. */
    val showDialogEvent = SingleLiveEvent<String?>()
    val dismissDialogEvent = SingleLiveEvent<Any>()
    val startActivityEvent = SingleLiveEvent<Pair<Class<*>, Bundle?>>()

    fun showDialog() {
        showDialogEvent.call()
    }

    fun dismissDialog() {
        dismissDialogEvent.call()
    }

    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        startActivityEvent.value = clz to bundle
    }
}
