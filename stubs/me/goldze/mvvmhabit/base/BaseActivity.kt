// Replacement for me.goldze.mvvmhabit (not served by any registry): an activity that binds its layout to its view model.
package me.goldze.mvvmhabit.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity() {
    protected lateinit var binding: V
    protected lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState))
        // The view model class is the second type argument the subclass gives.
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(vmClass)
        binding.setVariable(initVariableId(), viewModel)
        binding.lifecycleOwner = this
        viewModel.lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this)
        viewModel.showDialogEvent.observe(this) { showDialog(it) }
        viewModel.dismissDialogEvent.observe(this) { dismissDialog() }
        viewModel.startActivityEvent.observe(this) { startActivity(it.first, it.second) }
        initData()
        initViewObservable()
    }

    /** The layout resource id. */
    abstract fun initContentView(savedInstanceState: Bundle?): Int

    /** The BR id of the layout's view model variable. */
    abstract fun initVariableId(): Int

    open fun initData() {}

    open fun initViewObservable() {}

    abstract fun showDialog(title: String?)

    abstract fun dismissDialog()

    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, clz)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }
}
