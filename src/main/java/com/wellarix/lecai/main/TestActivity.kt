/*
 * Shows a full-screen web page through AgentWeb and exposes one script call, fetchData, which
 * answers after a delay by calling the page's onDataReceived. The base class drives setup through
 * initContentView, initVariableId and initData.
 */
package com.wellarix.lecai.main

import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebViewClient
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseActivity
import com.wellarix.lecai.databinding.ActivityTestBinding
import kotlin.concurrent.thread

class TestActivity : AppBaseActivity<ActivityTestBinding, MainViewModel>() {

    /**
     * Set in initData; fetchData reads it, so it relies on initData having already run.
     */
    lateinit var mAgentWeb: AgentWeb
    override fun onCreate(savedInstanceState: Bundle?) {
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 隐藏状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Comes after the window calls because Android rejects requestWindowFeature once content
        // has been added to the window.
        super.onCreate(savedInstanceState)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_test
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initData() {
        super.initData()
        AgentWebConfig.debug();
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById(R.id.ll_root), LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            // A setting points the page at another server, such as one on this machine.
            .go(System.getProperty("lecai.test.url") ?: "http://203.0.113.10:3000/data")
        // 150 percent, so the page opens at one and a half times its normal size.
        mAgentWeb.webCreator.webView.setInitialScale(150)
        mAgentWeb.webCreator.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
            }
        }
        mAgentWeb.webCreator.webView.run {
            settings.javaScriptEnabled = true
            addJavascriptInterface(MyJsInterface(), "AndroidInterface")
        }
    }
    inner class MyJsInterface{
        @JavascriptInterface
        fun fetchData() {
            // Bridge calls arrive off the UI thread, and the 2000 ms wait runs on its own thread
            // so the bridge call returns at once.
            thread {
                Thread.sleep(2000)

                // WebView must be driven from the UI thread, so the reply onDataReceived(20) is
                // sent from here.
                runOnUiThread {
                    Log.e("fetchData","123")
                    mAgentWeb.urlLoader.loadUrl("javascript:onDataReceived(20)")
                }
            }
        }
    }

    /**
     * Empty and skips super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }
}
