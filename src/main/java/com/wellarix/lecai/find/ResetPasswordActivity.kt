/*
 * Lets the user choose a new password in two fields bound to the view model's obFirstPwd and
 * obConfirmPwd. The view model reports validation results through liveCheckField, which switches
 * the two error tips and the confirm button between enabled and disabled. On confirm, the screen
 * calls resetPwd with phone and code from the intent when no LoginUserData extra was passed, and
 * setNewPwd otherwise. When liveLoginSuccess fires, it opens MainActivity and closes every other
 * activity.
 */
package com.wellarix.lecai.find

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseActivity
import com.wellarix.lecai.data.LoginUserData
import com.wellarix.lecai.databinding.ActivityResetPwdBinding
import com.wellarix.lecai.main.MainActivity

/**
 * 描述：重置密码
 */
class ResetPasswordActivity :
    AppBaseActivity<ActivityResetPwdBinding, FindPasswordViewModel>() {
    /**
     * Read lazily from the launching intent; null when the extra is absent.
     */
    private val code: String? by lazy { intent?.getStringExtra("code") }

    private val phone: String? by lazy { intent?.getStringExtra("phone") }

    /**
     * The cast with as? yields null when the extra is missing or of another type, and that null
     * decides which view model call the confirm button makes.
     */
    private val loginUserData: LoginUserData? by lazy {
        val extras = intent?.extras
        extras?.getSerializable("login_user") as? LoginUserData
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_reset_pwd
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The emitted value is ignored; any emission only reveals llComplete.
        viewModel.liveSetNewPwdLoading.observe(this){
            binding.llComplete.visibility = View.VISIBLE
        }
        viewModel.liveLoginSuccess.observe(this){
            Log.e("zxczxcs","reset")
            startActivity(
                Intent(this, MainActivity::class.java)
                    .putExtra("from", "login")
            )
            // Runs after startActivity so the new MainActivity is kept and this screen and all
            // others are finished.
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
        }
        // The pair's first value picks the outcome: 1 flags the first field, 2 flags the second
        // field, and 3 means both pass. Any other value leaves the views unchanged.
        viewModel.liveCheckField.observe(this){
            when (it.first) {
                1 -> {
                    binding.secondErrTips.visibility = View.GONE
                    binding.firstErrTips.visibility = View.VISIBLE
                    binding.firstErrTips.text = it.second
                    binding.btnConfirm.isEnabled = false
                    binding.btnConfirm.shapeDrawableBuilder.setSolidColor(Color.parseColor("#CCCCCC")).intoBackground()
                }
                2 -> {
                    binding.firstErrTips.visibility = View.GONE
                    binding.secondErrTips.visibility = View.VISIBLE
                    binding.secondErrTips.text = it.second
                    binding.btnConfirm.isEnabled = false
                    binding.btnConfirm.shapeDrawableBuilder.setSolidColor(Color.parseColor("#CCCCCC")).intoBackground()
                }
                3->{
                    binding.firstErrTips.visibility = View.GONE
                    binding.secondErrTips.visibility = View.GONE
                    binding.btnConfirm.isEnabled = true
                    binding.btnConfirm.shapeDrawableBuilder.setSolidColor(Color.parseColor("#4A84FF")).intoBackground()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Starts disabled; only case 3 of liveCheckField enables it.
        binding.btnConfirm.isEnabled = false
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivCl1.setOnClickListener {
            viewModel.obFirstPwd.set("")
        }
        binding.ivCl2.setOnClickListener {
            viewModel.obConfirmPwd.set("")

        }
        binding.ivHide1.setOnClickListener {
            changeInputHide(binding.et1, binding.ivHide1)
        }
        binding.ivHide2.setOnClickListener {
           changeInputHide(binding.et2, binding.ivHide2)
        }
        // Validation is triggered here only when et1 loses focus, not on each keystroke.
        binding.et1.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus){
                viewModel.validatePassword()
            }
        }
        binding.btnConfirm.setOnClickListener {
            val pwd = viewModel.obFirstPwd.get()
            val sedPwd  = viewModel.obConfirmPwd.get()
            // This guard still runs even if the button was enabled, so blank input is caught again
            // before any request.
            if (pwd.isNullOrBlank() || sedPwd.isNullOrBlank()){
                ToastUtils.showShort(getString(R.string.mmbnwk))
                return@setOnClickListener
            }

            if (loginUserData == null){
                // phone and code may be null if the intent lacked them.
                viewModel.resetPwd(phone, code)
            }else{
                // The lazy delegate caches its value, so this reads the same non-null object
                // checked above.
                viewModel.setNewPwd(loginUserData!!)
            }

        }
    }

    /**
     * The comparison is exact, so any inputType other than plain text-password, for example one
     * carrying extra flags, falls to the else branch and becomes hidden.
     */
    private fun changeInputHide(et:EditText,iv:ImageView){
        if (et.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT){
            et.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            iv.setImageResource(R.mipmap.pwd_no_hide)
        }else{
            et.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            iv.setImageResource(R.mipmap.pwd_hide)
        }
        // Puts the cursor after the last character so that typing continues at the end after the
        // type switch.
        et.setSelection(et.text.length)
    }

}
