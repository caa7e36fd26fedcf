// Replacement for me.goldze.mvvmhabit (not served by any registry): the Application that sets up utilcode.
package me.goldze.mvvmhabit.base

import android.app.Application
import com.blankj.utilcode.util.Utils

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }
}
