/*
 * Loads the url from the launching intent in an AgentWeb view and copies each page title into
 * PushViewModel for display. It closes itself once the page turns out to be the login page. While
 * the soft keyboard is up it shrinks the root layout by the keyboard height, then restores that
 * height. When the activity is destroyed it starts MainActivity if that is not already in the
 * stack, so leaving this screen still lands in the app.
 */
package com.wellarix.lecai.push

import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseActivity
import com.wellarix.lecai.databinding.ActivityPushUrlBinding
import com.wellarix.lecai.main.MainActivity
import com.wellarix.lecai.setting.SettingActivity

class PushUrlActivity : AppBaseActivity<ActivityPushUrlBinding, PushViewModel>() {
    private var mAgentWeb: AgentWeb? = null

    /**
     * Measured once, when the keyboard first appears; 0 means it has not been measured yet.
     */
    private var originalHeight: Int = 0 // 软键盘弹出前的高度

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_push_url
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initData() {
        super.initData()
        softInputProc()
        // This is null if the intent carries no "url" extra.
        val url = intent.getStringExtra("url")

        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<ViewGroup>(R.id.ll_root),
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .setWebViewClient(genWebViewClient())
            .setWebChromeClient(genWebChromeClient())
            .createAgentWeb()
            .ready()
            .go(url)

        // Steps back in the web view's history rather than closing the screen.
        binding.ivBack.setOnClickListener { mAgentWeb?.back() }
        binding.ivSetting.setOnClickListener { startActivity(SettingActivity::class.java) }
    }

    private fun genWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                LogUtils.e("title", title)
                // Titles that start with "http" are treated as addresses, not real titles, and are
                // shown as empty.
                if (title != null && title.startsWith("http")) {
                    viewModel.obTitle.set("")
                } else {
                    viewModel.obTitle.set(title)
                }
                title ?: return
                if (title.isBlank()) {
                    return
                }
                // A login page means the web session has ended; finishing runs onDestroy, which
                // opens MainActivity if it is missing.
                if (title == "登录" || title.endsWith("#/loginUser")) {
                    this@PushUrlActivity.finish()
                }

            }
        }
    }

    private fun genWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
                LogUtils.e("url", url)
                if (url.endsWith("/app_exit")) {
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
            }
        }
    }


    private fun softInputProc() {
        KeyboardUtils.registerSoftInputChangedListener(this)
        { height: Int ->
            Log.d("---> 输入法height", "" + height)
            // A positive height means the keyboard is showing. For example, a root of 2000 px and
            // a keyboard of 800 px give a layout height of 1200 px.
            if (height > 0) {
                if (originalHeight == 0) {
                    originalHeight = binding.clRoot.measuredHeight
                }

                val layoutParams = binding.clRoot.layoutParams
                layoutParams.height = originalHeight - height
                binding.clRoot.layoutParams = layoutParams

            } else {
                // This skips the restore if the keyboard hid before any height was recorded.
                if (originalHeight != 0) {
                    val layoutParams = binding.clRoot.layoutParams
                    layoutParams.height = originalHeight
                    binding.clRoot.layoutParams = layoutParams
                }
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        mAgentWeb?.let {
            // When AgentWeb handles the key, for example by going back in web history, the
            // activity does not receive the default back behaviour.
            if (it.handleKeyEvent(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {

        // Stops the user from leaving the app when they arrived straight from a notification.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            startActivity(Intent(this, MainActivity::class.java).putExtra("from", "init"))
        }
        // The WebView is destroyed before super.onDestroy so its resources are freed with the
        // activity.
        mAgentWeb?.webCreator?.webView?.destroy()

        super.onDestroy()
    }
}
