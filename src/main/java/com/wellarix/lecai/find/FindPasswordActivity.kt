/*
 * Forgot-password screen where the user types a phone number, which is checked and then passed on
 * to the code-sending screen. A text watcher on the phone field shows or hides the clear button
 * and starts the check when the field holds exactly 11 characters. A number with a valid format
 * goes to the view model's preLogin, and a badly formatted one sets its error tip directly. When
 * the view model confirms the number through livePreLogin, SendCodeActivity opens with the number
 * and a "find" origin extra.
 */
package com.wellarix.lecai.find

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseActivity
import com.wellarix.lecai.code.SendCodeActivity
import com.wellarix.lecai.databinding.ActivityFindPwdBinding

/**
 * 忘记密码界面
 */
class FindPasswordActivity :
    AppBaseActivity<ActivityFindPwdBinding, FindPasswordViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_find_pwd
    }


    override fun initViewObservable() {
        super.initViewObservable()
        // Each emission opens a new SendCodeActivity, so two confirmations in a row would open the
        // screen twice.
        viewModel.livePreLogin.observe(this){
            startActivity(
                Intent(this, SendCodeActivity::class.java)
                    .putExtra("number", it)
                    .putExtra("from", "find")
            )
        }

    }

    override fun initData() {
        super.initData()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.ivDel.setOnClickListener {
            // Clearing the text triggers the watcher below, which then hides ivDel because the
            // field is empty.
            binding.etPhone.setText("")
        }

        binding.etPhone.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val phone = binding.etPhone.text.toString()
                if (phone.isEmpty()){
                    binding.ivDel.visibility = View.GONE
                }else{
                    binding.ivDel.visibility = View.VISIBLE
                }
                // The check runs only at exactly 11 characters, so at 10 or 12 characters no
                // request is sent and any earlier tip stays on screen.
                if (phone.length==11){
                    if (RegexUtils.isMobileExact(s)){
                        viewModel.preLogin(phone,true)
                    }else{
                        viewModel.obPreLoginErrorTip.set(getString(R.string.sjhmbzq))
                    }

                }
            }

        })

    }
    override fun initVariableId(): Int {
        return BR.vm
    }
}
