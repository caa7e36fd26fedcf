/*
 * Base ViewModel that runs Retrofit Observables and caches the login session for the app's
 * ViewModels. The net and netResult helpers check connectivity, run the call through the mvvmhabit
 * schedulers and exception transformers, and pass either the unwrapped payload or an error code
 * and message to callbacks. doWebLoginCache starts the login sequence. It clears web cookies,
 * caches the token and user data, and calls clearNeedRefresh. Then it chains login user info,
 * login permission, auth flags and WoCai user info, caching each result in CacheUtil, and finally
 * fires liveLoginSuccess. checkUpdate and logout cover update checks and sign-out.
 */
package com.wellarix.lecai.base

import android.app.Application
import android.util.Log
import android.widget.Toast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.just.agentweb.AgentWebConfig
import com.wellarix.lecai.R
import com.wellarix.lecai.data.LoginUserData
import com.wellarix.lecai.data.RespResultWrap
import com.wellarix.lecai.data.WoCaiWebUserInfo
import com.wellarix.lecai.download.Result
import com.wellarix.lecai.login.LoginHomeActivity
import com.wellarix.lecai.net.ApiService
import com.wellarix.lecai.net.RespDataWrap
import com.wellarix.lecai.net.RetrofitClient
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.utils.RxUtils

abstract class AppBaseViewModel(application: Application) : BaseViewModel<AppBaseModel>(application) {
    /**
     * Created lazily on first network call; open so subclasses can supply their own ApiService.
     */
    protected open val mClient: ApiService by lazy {
        RetrofitClient.getInstance().create(ApiService::class.java)
    }
    /**
     * Posted with no value through call() once the whole login sequence has cached its data;
     * observers should then move past the login screen.
     */
    val liveLoginSuccess: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    val liveCheckResetSuccess: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }

    /**
     * JvmName is needed because the extension net below compiles to the same JVM signature
     * (Observable, Function1, Function2) as this member, so the two would clash.
     */
    @JvmName("netOf")
    fun <T> net(observable: Observable<RespDataWrap<T>>, action: (T) -> Unit, errorAction: (code: String, msg: String) -> Unit) =
        observable.net(action, errorAction)

    @JvmName("netResultOf")
    fun <T> netResult(observable: Observable<RespResultWrap<T>>, action: (T) -> Unit, errorAction: (code: String, msg: String) -> Unit) =
        observable.netResult(action, errorAction)

    /**
     * When offline, dismisses the dialog and reports code "-10" with the no-network string without
     * subscribing. A thrown error reports "-123" with the throwable's message, or "unKnow" when it
     * has none.
     */
    fun <T> Observable<RespDataWrap<T>>.net(
        onApi: (T) -> Unit,
        onError: (code: String, msg: String) -> Unit
    ) {
        if (!NetworkUtils.isConnected()) {
            dismissDialog()
            val msg = getApplication<Application>().getString(R.string.ndwlhx)
            onError("-10", msg)
            return
        }
        // Schedulers are applied before the exception transformer, so errors it maps reach the
        // error lambda on the thread the first transformer sets.
        compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe({ respWrap ->
                if (respWrap.isSuccess) {
                    onApi.invoke(respWrap.data)
                } else {
                    // A server-side failure (isSuccess false) does not dismiss the dialog; each
                    // caller's onError does that itself.
                    onError.invoke(respWrap.code, respWrap.msg)
                }
            }, {
                dismissDialog()
                it.printStackTrace()
                onError.invoke("-123", it.message ?: "unKnow")
            })
    }
    /**
     * Same flow as net, but success hands over the result field of RespResultWrap instead of data.
     */
    fun  <T> Observable<RespResultWrap<T>>.netResult(
        onApi: (T) -> Unit,
        onError: (code: String, msg: String) -> Unit
    ) {
        if (!NetworkUtils.isConnected()) {
            dismissDialog()
            val msg = getApplication<Application>().getString(R.string.ndwlhx)
            onError("-10", msg)
            return
        }
        compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe({ respWrap ->
                if (respWrap.isSuccess) {
                    onApi.invoke(respWrap.result)
                } else {
                    onError.invoke(respWrap.code, respWrap.msg)
                }
            }, {
                dismissDialog()
                it.printStackTrace()
                onError.invoke("-123", it.message ?: "unKnow")
            })
    }

    /**
     *  清除网页缓存并缓存登录信息
     */
    fun doWebLoginCache(
        loginUserData: LoginUserData?,
        index: Int
    ) {
        // A null user ends the call with no callback, so any loading dialog stays open.
        if (loginUserData == null) {
            return
        }

        Log.e("xxxxcczc", "doWebLoginCache")
        // Old cookies and disk cache are dropped before the new token is cached, so the web view
        // starts with only the new session.
        AgentWebConfig.removeAllCookies()
        AgentWebConfig.clearDiskCache(Utils.getApp())
        // A null token is cached as an empty string.
        CacheUtil.cacheWebCookie(loginUserData.token ?: "")
        // Round-trips the model through Gson to store every serialized LoginUserData field as one
        // JSON object string.
        val obj = GsonUtils.fromJson(GsonUtils.toJson(loginUserData), JsonObject::class.java)
        CacheUtil.cacheLoginUserInfo(obj.toString())
        // The login chain only starts after clearNeedRefresh succeeds. If it fails, the dialog is
        // closed and the message shown.
        mClient.clearNeedRefresh(HashMap())
            .net({
                Log.e("xxxxcczc", "clearNeedRefresh")
                getUserInfoNew(loginUserData)
            }, { code, msg ->
                dismissDialog()
                ToastUtils.showShort(msg)
            })
    }
    /**
     * 沃彩权限信息获取
     */
    private fun getWoCaiAuthFlags() {
        // Part of the step-by-step chain: caches the auth flags as JSON, then requests WoCai user
        // info; any failure ends the chain with a toast.
        mClient.getUserAuthFlags(emptyMap())
            .net({
                val json = GsonUtils.toJson(it)
                CacheUtil.cacheWoCaiUserAuthFlags(json)
                //沃彩用户详细信息
                getWoCaiUserInfo()
            }, { code, msg ->
                dismissDialog()
                ToastUtils.showShort(msg)
            })
    }

    /**
     *  沃彩用户详细信息
     */
    private fun getWoCaiUserInfo() {
        // Last step of the step-by-step chain; the dialog is dismissed before liveLoginSuccess
        // fires.
        mClient.getWoCaiUserInfo(emptyMap())
            .netResult({
                val json = GsonUtils.toJson(it)
                CacheUtil.cacheWoCaiUserInfo(json)
                dismissDialog()
                liveLoginSuccess.call()
            }, { code, msg ->
                dismissDialog()
                ToastUtils.showShort(msg)
            })
    }


    /**
     * 登陆权限信息获取
     */
    private fun getUserInfoNew(loginUserData: LoginUserData) {
        // A missing id is sent as an empty loginUserId.
        val hashMap = hashMapOf<String, String>("loginUserId" to (loginUserData.id ?: ""))
        // Runs all four calls as one flatMap chain on the io scheduler, with no connectivity check
        // and no exception transformer.
        mClient.getLoginUserInfo(hashMap)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // A failed login-user-info response does not stop the chain; the web user info is
                // simply not cached.
                if (it.isSuccess) {
                    Log.e("xxxxcczc", "getUserInfo")
                    val mergedJson = JsonObject()
                    val obj = GsonUtils.fromJson(GsonUtils.toJson(loginUserData), JsonObject::class.java)
                    // Login fields go in first and result fields after; JsonObject.add replaces
                    // existing keys, so if both have "id" the result's value is kept.
                    obj.keySet().forEach {
                        mergedJson.add(it, obj[it])
                    }
                    if (it.result != null) {
                        val resultSon = GsonUtils.fromJson(GsonUtils.toJson(it.result), JsonObject::class.java)
                        resultSon.keySet().forEach { key ->
                            mergedJson.add(key, resultSon[key])
                        }
                    }

                    CacheUtil.cacheWebUserInfo(mergedJson.toString())
                }
                //获取登陆权限
                mClient.getLoginPermission(emptyMap())
            }
            .flatMap {
                // Only this step aborts on failure: Observable.error skips the rest and the error
                // handler toasts "getLoginPermission Failed--" plus the server message.
                if (it.isSuccess) {
                    Log.e("xxxxcczc", "getLoginPermission")
                    val json = GsonUtils.fromJson(GsonUtils.toJson(it.result), JsonObject::class.java)
                    CacheUtil.cacheLoginPermission(json.toString())
                    //获取功能权限
                    mClient.getUserAuthFlags(emptyMap())
                }else{
                    Observable.error(Exception("getLoginPermission Failed--"+it.msg))
                }
            }
            .flatMap {
                // Auth flags come in a RespDataWrap, so the payload is data, not result; a failure
                // here is skipped and the chain goes on.
                if (it.isSuccess) {
                    val json = GsonUtils.toJson(it.data)
                    CacheUtil.cacheWoCaiUserAuthFlags(json)
                }
                //沃彩用户详细信息
                mClient.getWoCaiUserInfo(emptyMap())
            }
            .observeOn(AndroidSchedulers.mainThread()) // 在主线程中处理 UI 更新
            .subscribe({
                dismissDialog()
                // A failed final response only closes the dialog; no toast is shown and
                // liveLoginSuccess is not fired.
                if(it.isSuccess){
                    val json = GsonUtils.toJson(it.result)
                    CacheUtil.cacheWoCaiUserInfo(json)
                    Log.e("xxxxcczc", "finish")
                    liveLoginSuccess.call()
                }
            }, {
                dismissDialog()
                Toast.makeText(getApplication(), it.message, Toast.LENGTH_LONG).show()
                it.printStackTrace()
            })
    }
    /**
     * Step-by-step variant of the same sequence: caches the merged user JSON, then calls
     * getLoginPermission, which continues to getWoCaiAuthFlags. When isSuccess is false, nothing
     * further runs.
     */
    private fun getUserInfo(loginUserData: LoginUserData) {
        val hashMap = hashMapOf<String, String>("loginUserId" to (loginUserData.id ?: ""))
        mClient.getLoginUserInfo(hashMap)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe({
                if (it.isSuccess) {
                    Log.e("xxxxcczc", "getUserInfo")
                    val mergedJson = JsonObject()
                    val obj = GsonUtils.fromJson(GsonUtils.toJson(loginUserData), JsonObject::class.java)
                    obj.keySet().forEach {
                        mergedJson.add(it, obj[it])
                    }

                    if (it.result != null) {
                        val resultSon = GsonUtils.fromJson(GsonUtils.toJson(it.result), JsonObject::class.java)
                        resultSon.keySet().forEach { key ->
                            mergedJson.add(key, resultSon[key])
                        }
                    }

                    CacheUtil.cacheWebUserInfo(mergedJson.toString())
                    getLoginPermission()
                }
            }, {
                dismissDialog()
                it.printStackTrace()
                // A thrown error shows the qhsb string rather than the throwable's message.
                ToastUtils.showShort(StringUtils.getString(R.string.qhsb))
            })
    }

    private fun getLoginPermission() {
        mClient.getLoginPermission(hashMapOf())
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe({
                // On success, caches the permission JSON and goes on to the auth flags; a false
                // isSuccess ends the chain silently.
                if (it.isSuccess) {
                    Log.e("xxxxcczc", "getLoginPermission")
                    val json = GsonUtils.fromJson(GsonUtils.toJson(it.result), JsonObject::class.java)
                    CacheUtil.cacheLoginPermission(json.toString())
                    getWoCaiAuthFlags()
                }
            }, {
                dismissDialog()
                it.printStackTrace()
            })
    }

    /**
     * Sends app name, platform "1" and the current version name; onUpdate runs only when the
     * response is successful and carries a non-null result.
     */
    fun checkUpdate(onUpdate: (result: Result) -> Unit) {
        val params = mapOf(
            "appName" to "LECAI",
            "platform" to "1",
            "version" to AppUtils.getAppVersionName(),
        )
        val url: String = if (Config.IS_DEBUG)
            "https://test-api.example/tes/api/wpm/xlc-ops-b/nol/wpm/web/appControl/check"
        else ""
        mClient.checkAppUpdate(url, params)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider) as ObservableTransformer<RespResultWrap<Result>, RespResultWrap<Result>>)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe({
                it.result?.let { result ->
                    if (it.isSuccess) {
                        onUpdate.invoke(result)
                    }
                }
            }, {
                dismissDialog()
                it.printStackTrace()
            })
    }

    /**
     * 退出登录
     */
    fun logout() {
        // Caches are cleared before every activity is finished, so the newly started login screen
        // finds no session data.
        CacheUtil.clear()
        AgentWebConfig.clearDiskCache(getApplication())
        ActivityUtils.finishAllActivities()
        ActivityUtils.startActivity(LoginHomeActivity::class.java)
    }

}
