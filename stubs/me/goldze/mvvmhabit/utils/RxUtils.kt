// Replacement for me.goldze.mvvmhabit (not served by any registry): the Rx transformers the view models compose.
package me.goldze.mvvmhabit.utils

import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import retrofit2.HttpException

object RxUtils {
    /** Ends the stream when the screen reaches the lifecycle event that ends the one it started in. */
    fun bindToLifecycle(provider: LifecycleProvider<*>): LifecycleTransformer<Any> = provider.bindToLifecycle()

    /** Work on the io threads, results on the main thread. */
    fun <T> schedulersTransformer() = ObservableTransformer<T, T> {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** An HTTP or connection failure goes on as an exception whose message names it. */
    fun <T> exceptionTransformer() = ObservableTransformer<T, T> { upstream ->
        upstream.onErrorResumeNext { e: Throwable ->
            Observable.error(when (e) {
                is HttpException -> IOException("HTTP ${e.code()}", e)
                is IOException -> IOException("network error: ${e.message}", e)
                else -> e
            })
        }
    }
}
