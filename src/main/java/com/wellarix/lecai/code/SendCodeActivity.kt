/*
 * Drives the SMS verification-code screen for two flows, code login and password reset, picked by
 * whether the "from" extra equals "login". initData shows the masked number, wires the send button
 * and code input, and then either requests a code or only starts the countdown. Each liveSendCode
 * event runs startCount, which locks the send button for 60 seconds. A completed code goes through
 * codeComplete to loginWithCode or checkVC, and their result events open MainActivity or
 * ResetPasswordActivity. The "number" extra is read again at each step rather than stored.
 */
package com.wellarix.lecai.code

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseActivity
import com.wellarix.lecai.databinding.ActivitySendCodeBinding
import com.wellarix.lecai.find.ResetPasswordActivity
import com.wellarix.lecai.main.MainActivity
import com.wynsbin.vciv.VerificationCodeInputView

class SendCodeActivity : AppBaseActivity<ActivitySendCodeBinding, SendCodeViewModel>() {


    /**
     * Kept so a repeated send can cancel the running countdown and onDestroy can stop it.
     */
    private var codeCountDownTimer: CountDownTimer? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_send_code
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Any emission, true or false, restarts the countdown; the value itself is ignored.
        viewModel.liveSendCode.observe(this) {
            startCount()
        }
        viewModel.liveLoginSuccess.observe(this) {
            Log.e("zxczxcs", "sendcode")
            startActivity(Intent(this, MainActivity::class.java).putExtra("from", "login"))
            // Runs after startActivity, so every other activity, this one included, is finished
            // and only MainActivity stays on the back stack.
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
        }
        viewModel.liveCheckResetSuccess.observe(this) {
            // The emitted value becomes the "code" extra, and the phone falls back to an empty
            // string when the "number" extra is missing.
            startActivity(
                Intent(
                    this,
                    ResetPasswordActivity::class.java
                ).putExtra("code", it).putExtra("phone", intent.getStringExtra("number") ?: "")
            )
        }
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initData() {
        super.initData()

        val number = intent.getStringExtra("number") ?: ""
        val companyId = intent.getStringExtra("company_id")
        // Must be set before loginWithCode runs, because that call stops with a toast while
        // companyId is null.
        viewModel.companyId = companyId
        // Keeps the first three and last two digits: for 13800001234, indices 3 until 9 are
        // replaced, giving +86 138******34.
        SpanUtils.with(binding.tvDesc)
            .append(getString(R.string.qsrfsz))
            .append(" +86 ${number.replaceRange(3, number.length - 2, "******")}")
            .setForegroundColor(Color.parseColor("#333333"))
            .append(getString(R.string.d6wyzm)).create()
        binding.tvNumber.text = "+86 $number"

        binding.tvSend.setOnClickListener {
            autoSendCode()
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.vcivCode.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onInput() {
            }

            // Fires once every box is filled; the keyboard is hidden before the request goes out.
            override fun onComplete(code: String?) {
                KeyboardUtils.hideSoftInput(this@SendCodeActivity)
                codeComplete(code)
            }
        })
        // The reset flow sends a code at once through the same click path; the login flow only
        // starts the countdown here, with no send request.
        if (intent.getStringExtra("from") ?: "" != "login") {
            binding.tvSend.performClick()
        } else {
            viewModel.liveSendCode.value = true
        }
        KeyboardUtils.showSoftInput()
    }

    private fun autoSendCode() {
        // Input is emptied before every request, so the next onComplete carries only digits typed
        // after this send.
        binding.vcivCode.clearCode()
        // bizType: 1 for login, 3 for password reset
        viewModel.sendCode(
            if ((intent.getStringExtra("from")
                    ?: "") == "login"
            ) 1 else 3, intent.getStringExtra("number") ?: ""
        )
    }

    private fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun codeComplete(code: String?) {
        // The offline check comes first, so the toast appears even for a blank code; a blank code
        // then returns silently.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getString(R.string.ndwlhx))
            return
        }
        if (code.isNullOrBlank()) {
            return
        }
        val number = intent.getStringExtra("number")
        // Same "from" test as autoSendCode: "login" verifies by logging in, and every other value
        // verifies through checkVC for the reset flow.
        if ((intent.getStringExtra("from") ?: "") == "login") {
            viewModel.loginWithCode(number ?: "", code)
        } else {
            viewModel.checkVC(number ?: "", code)
        }
    }

    private fun startCount() {
        binding.tvSend.isClickable = false
        binding.tvSend.shapeDrawableBuilder.run {
            setSolidColor(Color.parseColor("#F5F5F5"))
            setStrokeColor(Color.parseColor("#F5F5F5"))
        }.intoBackground()
        binding.tvSend.setTextColor(Color.parseColor("#999999"))
        binding.tvCount.visibility = View.VISIBLE
        // Cancels a running timer so a second send does not leave two timers writing to the same
        // views.
        codeCountDownTimer?.cancel()

        // Counts 60 000 ms in 1000 ms ticks; a tick with 45 300 ms left shows 45s, because integer
        // division drops the remainder.
        codeCountDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                runOnUiThread {
                    val sec = (millisUntilFinished / 1000).toInt()
                    binding.tvSend.setText("${sec}s")
                    binding.tvCount.text = "$sec${getString(R.string.mhkcx)}"
                }
            }

            // Makes the send button clickable again, restores its look and text, and hides the
            // countdown line when the 60 seconds end.
            override fun onFinish() {
                runOnUiThread {
                    binding.tvSend.isClickable = true
                    binding.tvSend.shapeDrawableBuilder.run {
                        setSolidColor(Color.WHITE)
                        setStrokeColor(Color.parseColor("#4A84FF"))
                    }.intoBackground()
                    binding.tvSend.setTextColor(Color.parseColor("#4A84FF"))
                    binding.tvSend.text = getString(R.string.hqyzm)
                    binding.tvCount.visibility = View.GONE
                }
            }
        }.also {
            it.start()
        }
    }

    override fun onDestroy() {
        // Stops further ticks so the callbacks never touch the views of a destroyed activity.
        codeCountDownTimer?.cancel()
        super.onDestroy()
    }
}
