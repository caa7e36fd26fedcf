/*
 * Backs a login screen that signs in either by verification code or by password, always against a
 * company picked from those linked to the phone number. Form fields are observable values whose
 * change callbacks, registered in init, recompute liveBtnCanClick; phone and privacy changes also
 * call preLogin to fetch the companies. preLogin fills companyList and publishes it through
 * liveCompanyLoaded, after which the screen sets obChooseCompany. sendCode and loginWithPassword
 * build string maps for mClient calls run through net, reporting results through SingleLiveEvent
 * values or toasts.
 */
package com.wellarix.lecai.login

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseViewModel
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.data.CompanyData
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class LoginViewModel(application: Application) : AppBaseViewModel(application) {
    /**
     * Cleared on every phone change and refilled on each non-empty preLogin reply;
     * liveCompanyLoaded hands out this same list instance, not a copy.
     */
    val companyList by lazy { mutableListOf<CompanyData>() }

    val obLoginByCode by lazy {  ObservableField<Boolean>(true) } //true验证码登录 否密码登录
    val obPhoneNumber by lazy {  ObservableField<String?>("") } //手机号
    val obPwd by lazy {  ObservableField<String?>("") } //密码
    val obSelectedPrivacy by lazy {  ObservableField<Boolean?>(false) }
    val obChooseCompany by lazy { ObservableField<CompanyData?>() }

    val liveLoginByCode by lazy { SingleLiveEvent<Boolean>() }
    val liveBtnCanClick by lazy { SingleLiveEvent<Boolean>() }
    /**
     * 开始预登录
     */
    val liveStartPrelog by lazy { SingleLiveEvent<Boolean>() }
    val liveCompanyLoaded by lazy { SingleLiveEvent<List<CompanyData>>() }
    val liveSendCode by lazy { SingleLiveEvent<Boolean>() }
    init {
        // The button starts disabled because no callback has run yet to compute it.
        liveBtnCanClick.value = false
        obLoginByCode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val loginByCode = obLoginByCode.get()
                liveLoginByCode.value = loginByCode
            }
        })
        val preLoginStateCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val phone = obPhoneNumber.get()
                val chooseCompany = obChooseCompany.get()
                // Exactly 11 characters are required, so a 10-character entry disables the button
                // and skips the company query.
                if (phone == null || phone.length != 11) {//手机号无效
                    liveBtnCanClick.value = false
                    return
                }
                // preLogin runs before the privacy and company checks and without a loading
                // dialog, so each privacy toggle while the phone has 11 characters queries the
                // companies again, even when privacy is unchecked.
                preLogin(false)
                val selectedPrivacy = obSelectedPrivacy.get() ?: false
                if (!selectedPrivacy) {//未勾选隐私策略
                    liveBtnCanClick.value = false
                    return
                }
                if (chooseCompany == null) {//未选择企业
                    liveBtnCanClick.value = false
                    return
                }
                if (obLoginByCode.get() == true) {//验证码登录
                    // The phone already has 11 characters here, so in code mode this is always
                    // true once privacy and company pass.
                    liveBtnCanClick.value = !phone.isNullOrBlank()
                } else {//密码登录
                    val pwd = obPwd.get()
                    // Password mode additionally needs a non-blank password.
                    liveBtnCanClick.value = !phone.isNullOrBlank() && !pwd.isNullOrBlank()
                }
            }
        }
        // Registered before preLoginStateCallback, and callbacks run in the order they were added.
        // A phone change therefore clears the old company first, and the null company disables the
        // button.
        obPhoneNumber.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                companyList.clear()
                obChooseCompany.set(null)
            }
        })
        obPhoneNumber.addOnPropertyChangedCallback(preLoginStateCallback)
        obSelectedPrivacy.addOnPropertyChangedCallback(preLoginStateCallback)
        // This is the same check as preLoginStateCallback without preLogin. Password, company and
        // tab changes only recompute the button and never query the companies again.
        val loginStateCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val phone = obPhoneNumber.get()
                val chooseCompany = obChooseCompany.get()
                if (phone == null || phone.length != 11) {//手机号无效
                    liveBtnCanClick.value = false
                    return
                }
                val selectedPrivacy = obSelectedPrivacy.get() ?: false
                if (!selectedPrivacy) {//未勾选隐私策略
                    liveBtnCanClick.value = false
                    return
                }
                if (chooseCompany == null) {//未选择企业
                    liveBtnCanClick.value = false
                    return
                }
                if (obLoginByCode.get() == true) {//验证码登录
                    liveBtnCanClick.value = !phone.isNullOrBlank()
                } else {//密码登录
                    val pwd = obPwd.get()
                    liveBtnCanClick.value = !phone.isNullOrBlank() && !pwd.isNullOrBlank()
                }
            }
        }
        // Password, company and tab changes run this callback.
        obPwd.addOnPropertyChangedCallback(loginStateCallback)
        obChooseCompany.addOnPropertyChangedCallback(loginStateCallback)
        // obLoginByCode now has two callbacks, and the one added first publishes liveLoginByCode
        // before this one recomputes the button.
        obLoginByCode.addOnPropertyChangedCallback(loginStateCallback)
    }

    /**
     * 发送验证码
     */
    fun sendCode(bizType: Int, mobile: String) {
        val map = hashMapOf(
            "bizType" to bizType.toString(),
            "mobile" to mobile,
            "systemFlag" to "LECAI",
            "source" to "1",
            "needCaptcha" to "false"
        )
        // Success only signals liveSendCode; on failure the server message is shown and the code
        // is ignored.
        net(mClient.sendVC(map), {
            liveSendCode.value = true
        }, { code, msg ->
            ToastUtils.showShort(msg)
        })
    }

    /*
    * 密码登陆
    * */
    fun loginWithPassword() {
        // Each field is checked in turn: password, then phone, then company. A null field stops
        // the login with a toast whose language comes from CacheUtil.getLang().
        val pwd = obPwd.get() ?: return ToastUtils.showShort(if (CacheUtil.getLang() == "zh-CN") "请输入密码" else "Enter password")
        val loginId = obPhoneNumber.get() ?: return ToastUtils.showShort(  if (CacheUtil.getLang() == "zh-CN") "请输入手机号码" else  "Enter mobile number")
        val chooseCompany = obChooseCompany.get() ?: return ToastUtils.showShort( if (CacheUtil.getLang() == "zh-CN") "请选择企业" else  "Please select tenant")

        val map = hashMapOf(
            "loginType" to "1",
            "passwordOrCode" to pwd,
            "userName" to loginId,
            "rememberMe" to "true",
            "systemFlag" to "LECAI",
            "registrationId" to CacheUtil.getJPUSHRegId(),
            "systemRef" to "android",
            "systemTerminalFlag" to "app_login",
            "corpId" to chooseCompany.companyId,
            "needCaptcha" to "false"
        )
        // The dialog is dismissed here only on failure; on success control passes to
        // doWebLoginCache with the reply and 0.
        showDialog()
        net(mClient.login(map), {
            doWebLoginCache(it, 0)
        }, { code, msg ->
            dismissDialog()
            ToastUtils.showShort(msg)
        })
    }

    var clickHomeProxy: LoginHomeActivity.ClickProxy? = null
    /**
     * 预登录
     *
     * 查询手机号关联的企业列表，
     *      企业信息存在则返回企业列表
     *      企业信息不存在则提示
     */
    fun preLogin(showLoading: Boolean) {
        // Reset to false on every call, before any early return.
        liveStartPrelog.value = false
        val loginId = obPhoneNumber.get()
        // A blank phone stops here with a toast, so no request or dialog follows.
        if (loginId.isNullOrBlank()) return ToastUtils.showShort(if (CacheUtil.getLang() == "zh-CN") "请输入手机号码" else "Enter mobile number")
        val map = hashMapOf(
                "loginId" to loginId,
                "loginType" to "3",
                "loginFilter" to "true",
                "systemFlag" to "LECAI"
        )
        // Connectivity is checked only after the phone passes, and when offline a toast is the
        // only result.
        if (!NetworkUtils.isConnected()) return ToastUtils.showShort(if (CacheUtil.getLang() == "zh-CN")
            "你的网络好像不太给力，请稍后再试" else
            "Your network seems to be weak, please try again later.")
        // showLoading only decides whether the dialog appears; dismissDialog is called on both
        // outcomes either way.
        if (showLoading) showDialog()
        netResult(mClient.preLogin(map), {
            dismissDialog()
            // A late reply for a number that is no longer entered is dropped.
            if (loginId != obPhoneNumber.get()) return@netResult
            // A null or empty reply leaves companyList untouched and only shows a toast.
            if (it.isNullOrEmpty()) {
                ToastUtils.showShort(if (CacheUtil.getLang() == "zh-CN") "未查询到关联企业" else "No associated enterprises found")
            } else {
                companyList.clear()
                companyList.addAll(it)
                // The posted value is companyList itself, so later clears also empty what
                // observers received.
                liveCompanyLoaded.value = companyList
            }
        }, { code, msg ->
            dismissDialog()
            // A failure message that contains the R.string.zbddyd text is replaced with a fixed
            // message asking to contact the administrator; any other message is shown as received.
            if (msg.contains(StringUtils.getString(R.string.zbddyd))) {
                ToastUtils.showShort(if (CacheUtil.getLang() == "zh-CN") "没有找到任职信息，请联系管理员开通APP" else
                    "No job information found. Please contact the administrator to open the app")
            } else {
                ToastUtils.showShort(msg)
            }
        })

    }

}
