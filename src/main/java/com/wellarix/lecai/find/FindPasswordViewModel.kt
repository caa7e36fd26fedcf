/*
 * View model for the forgot-password and set-password screens, holding phone-check and password
 * state as observable fields and one-shot events. preLogin checks a phone number with the server
 * and reports back through obPreLoginErrorTip and livePreLogin. A single callback watches both
 * password fields and posts a status pair on liveCheckField after each edit. resetPwd and
 * setNewPwd both send the confirm-password value, while validatePassword sends the first password
 * and stores the returned strength in obPasswordLevel.
 */
package com.wellarix.lecai.find

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseViewModel
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.data.LoginUserData
import com.wellarix.lecai.login.LoginHomeActivity
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

/**
 * 忘记密码 ViewModel
 *
 * @param application
 */
class FindPasswordViewModel(
    application: Application,
) : AppBaseViewModel(application) {
     val obFirstPwd:ObservableField<String> by lazy {
        ObservableField("")
    }
    /**
     * This value, not obFirstPwd, is the password that resetPwd and setNewPwd send.
     */
    val obConfirmPwd:ObservableField<String> by lazy {
        ObservableField("")
    }
    val obPreLoginErrorTip:ObservableField<String> by lazy {
        ObservableField("")
    }
    /**
     * Stays null until validatePassword gets a successful response.
     */
    val obPasswordLevel:ObservableField<Int> by lazy {
        ObservableField()
    }

    /**
     * The first element is the status code from the callback below, and the second is a message
     * that is empty for codes 2 and 3 and for a blank password.
     */
    val liveCheckField:SingleLiveEvent<Pair<Int,String>> by lazy {
        SingleLiveEvent<Pair<Int,String>>()
    }
    val livePreLogin:SingleLiveEvent<String> by lazy {
        SingleLiveEvent<String>()
    }
    val liveSetNewPwdLoading:SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }

    /**
     * 1-密码为空或不合法 2-确认密码为空 3-验证通过
     */
    private val onPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        // Runs on a change to either field and re-checks both in a fixed order, returning at the
        // first failure. With pwd "abc12" (5 chars) the result is 1 with the length message even
        // if confirm is empty; with "abc123" and an empty confirm it is (2, ""); with a confirm of
        // "abc124" it is 1 with the mismatch message.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val pwd = obFirstPwd.get()
            val confirmPwd = obConfirmPwd.get()
            if (pwd.isNullOrBlank()){
                liveCheckField.value = Pair(1,"")
                return
            }
            // The bounds are inclusive, so lengths of 6 and 20 pass.
            if (pwd.length<6||pwd.length>20){
                // Only the exact value "zh-CN" selects Chinese, and any other language value gets
                // English.
                if (CacheUtil.getLang()=="zh-CN"){
                    liveCheckField.value = Pair(1,"密码必须6-20位")
                }else{
                    liveCheckField.value = Pair(1,"Password is 6-20 digits")
                }
                return
            }
            if (confirmPwd.isNullOrBlank()){
                liveCheckField.value = Pair(2,"")
                return
            }
            if (confirmPwd!=pwd){
                if (CacheUtil.getLang()=="zh-CN"){
                    liveCheckField.value = Pair(1,"密码不一致")
                }else{
                    liveCheckField.value = Pair(1,"Passwords are inconsistent")
                }
                return
            }
            liveCheckField.value = Pair(3,"")
        }
    }

    init {
        // Registering here touches the lazy fields, so both are created as soon as the view model
        // is built.
        obFirstPwd.addOnPropertyChangedCallback(onPropertyChangedCallback)
        obConfirmPwd.addOnPropertyChangedCallback(onPropertyChangedCallback)
    }

    fun resetPwd(phone:String?,code:String?){
        val pwd = obConfirmPwd.get()
        if (pwd==null){
            return
        }
        val hashMap = hashMapOf<String,String>(
            "authCode" to code!!,
            "password" to pwd
        )
        showDialog()
        net(
            mClient.resetPassword(hashMap),{
                dismissDialog()
                ToastUtils.showShort(if(CacheUtil.getLang()=="zh-CN") "重置成功" else "Reset successful")
                // After a successful reset, every activity except LoginHomeActivity is finished,
                // so the user returns to the login home.
                ActivityUtils.finishOtherActivities(LoginHomeActivity::class.java)
            },{code,msg->
                dismissDialog()
                ToastUtils.showShort(msg)
            }
        )
    }

    fun setNewPwd(loginUserData: LoginUserData){
        val pwd = obConfirmPwd.get()
        if (pwd==null){
            return
        }
        val hashMap = mapOf<String,String>(
            "password" to pwd
        )
        showDialog()
        net(
            mClient.setPassword(hashMap),{
                // On success the event fires before doWebLoginCache runs, and this callback does
                // not dismiss the dialog itself.
                liveSetNewPwdLoading.call()
                doWebLoginCache(loginUserData,0)
            },{code,msg->
                dismissDialog()
                ToastUtils.showShort(msg)
            }
        )
    }
    fun isPasswordValid(password: String): Boolean {
        // Matches only 6–20 characters drawn from letters, digits and the listed symbols, with at
        // least one letter, one digit and one symbol. For example, "abc123" fails because it has
        // no symbol, and "abc12!" passes.
        val regex = "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#\$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?])[A-Za-z\\d!@#\$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?]{6,20}\$"
        return Regex(regex).matches(password)
    }

    fun preLogin(phone:String,showLoading:Boolean){
        // The blank check and the network check both return before any dialog is shown.
        if (phone.isBlank()){
            ToastUtils.showShort(StringUtils.getString(R.string.please_input_new_pwd))
            return
        }
        val hashMap = hashMapOf<String,String>(
            "loginId" to phone,
            "loginType" to "3",
            "loginFilter" to "true",
            "systemFlag" to "LECAI"
        )
        if (!NetworkUtils.isConnected()){
            ToastUtils.showShort(StringUtils.getString(R.string.ndwlhx))
            return
        }
        if (showLoading){
            showDialog()
        }
        // dismissDialog is called in both callbacks even when showLoading was false.
        netResult(mClient.preLogin(hashMap),{
            dismissDialog()
            // A null or empty result counts as an invalid number. Any other result clears the tip
            // and emits the phone number, which the activity observes.
            if (it==null||it.isEmpty()){
                obPreLoginErrorTip.set(StringUtils.getString(R.string.sjhmbzq))
            }else{
                obPreLoginErrorTip.set("")
                livePreLogin.value = phone
            }
        },{code,msg->
            dismissDialog()
            val zbddyd = StringUtils.getString(R.string.zbddyd)
            // A server message containing the zbddyd text is replaced by the generic
            // invalid-number tip, and any other message is shown as is.
            if (msg.contains(zbddyd)){
                obPreLoginErrorTip.set(StringUtils.getString(R.string.sjhmbzq))
            }else{
                obPreLoginErrorTip.set(msg)
            }
        })

    }
    /**
     * No dialog is shown here, and a failed request leaves obPasswordLevel unchanged.
     */
    fun validatePassword(){
        val pwd = obFirstPwd.get()
        if (pwd==null||pwd.isBlank()){
            return
        }
        val hashMap = mapOf(
            "password" to pwd
        )
        net(
            mClient.validatePassword(hashMap),{

                obPasswordLevel.set(it)
            },{code,msg->

            }
        )

    }
}
