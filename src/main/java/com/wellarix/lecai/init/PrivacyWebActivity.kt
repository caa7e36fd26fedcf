/*
 * Shows the web page named by the "url" extra in an AgentWeb view inside ll_root, and mirrors the
 * page title into tvTitle. The activity listens for network changes from initData until onDestroy.
 * Being offline at start, or any later disconnect, opens NetworkErrorActivity with request code
 * 51. If that screen returns RESULT_OK, the page reloads.
 */
package com.wellarix.lecai.init

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseActivity
import com.wellarix.lecai.databinding.ActivityPriWebBinding
import com.wellarix.lecai.main.NetworkErrorActivity

class PrivacyWebActivity() : AppBaseActivity<ActivityPriWebBinding,InitViewModel>(), NetworkUtils.OnNetworkStatusChangedListener {

    private lateinit var mAgentWeb: AgentWeb

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pri_web
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initData() {
        super.initData()
        // Without the extra, nothing loads and the network listener is not registered.
        val url = intent.getStringExtra("url") ?: return
        NetworkUtils.registerNetworkStatusChangedListener(this)
        if (!NetworkUtils.isConnected()){
            // The error screen opens on top, but the page load below still starts.
            startActivityForResult(Intent(this@PrivacyWebActivity,NetworkErrorActivity::class.java),51)
        }
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById<ViewGroup>(R.id.ll_root), LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebChromeClient(genWebChromeClient())
            .createAgentWeb()
            .ready()
            .go(url)

    }
    private fun genWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                LogUtils.e("title",title)
                // The title update is posted to the UI thread before it touches the bound view.
                runOnUiThread {
                    binding.tvTitle.text = title
                }
            }
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Key events go to AgentWeb first, so back can step through the page history. Only
        // unhandled keys reach the default handling.
        return if (mAgentWeb.handleKeyEvent(keyCode, event)) true else super.onKeyDown(keyCode, event)
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
    }

    override fun onDisconnected() {
        // Each disconnect opens another error screen, even if one is already showing.
        startActivityForResult(Intent(this@PrivacyWebActivity,NetworkErrorActivity::class.java),51)
    }

    override fun onDestroy() {
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request 51 reloads the page; any other result leaves it as it is.
        if (requestCode == 51 && resultCode == RESULT_OK){
            mAgentWeb.urlLoader.reload()
        }
    }
}
