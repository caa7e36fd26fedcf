/*
 * Hosts a browser-like screen: text typed in the title field opens in an AgentWeb view built on
 * first use, with back and reload buttons. The page calls back through an AndroidInterface bridge
 * whose observed results change the orientation or show a permission popup, and each is answered
 * with a javascript: call. A keyboard listener shrinks the root while the soft keyboard is open,
 * and closing the screen starts MainActivity if it has left the stack.
 */
package com.wellarix.lecai.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseActivity
import com.wellarix.lecai.databinding.ActivityWebBinding
import com.wellarix.lecai.init.PermissionPop
import org.json.JSONObject

class WebActivity : AppBaseActivity<ActivityWebBinding, MainViewModel>() {

    /**
     * Null until startWeb first runs; the back, reload and key handlers do nothing while it is
     * null.
     */
    var mAgentWeb: AgentWeb? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web
    }

    override fun initVariableId(): Int {
        return BR.vm
    }


    override fun initData() {
        super.initData()
        AgentWebConfig.debug();
        softInputProc()
        binding.ivBack.setOnClickListener {
            mAgentWeb?.back()
        }
        binding.ivSetting.setOnClickListener {
            mAgentWeb?.urlLoader?.reload()
        }
        binding.ivGo.setOnClickListener {
            val value = binding.tvTitle.text.toString()
            // Blank or whitespace-only text is ignored, so no empty URL is loaded.
            if (value.isBlank()) return@setOnClickListener
            startWeb(value)
        }
    }

    private fun startWeb(url: String) {
        // Only the first call builds the view and wires the bridge; later calls just load the new
        // URL into it.
        if (mAgentWeb == null) {
            AgentWebConfig.debug()
            mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById(R.id.ll_root), LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(genWebViewClient())
                .setWebChromeClient(genWebChromeClient())
                .createAgentWeb()
                .ready()
                .go(url)
            val androidInterface = AndroidInterface(this)
            androidInterface.liveOrientation.observe(this){
               // 0 means landscape; any other value, null included, gives portrait. The title bar
               // height in pixels then goes to the page, e.g.
               // javascript:getSelfAndroidCallBack(144).
               requestedOrientation = if (it!=null&&it==0) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val height = binding.clTitle.height
                mAgentWeb?.urlLoader?.loadUrl("javascript:getSelfAndroidCallBack(${height})")
            }
            androidInterface.liveCheckPermission.observe(this){
                runOnUiThread {
                    // The third callback argument is joined with commas and quoted, so names a and
                    // b arrive as selfAndroidAppCallback(true,"a,b"), with any quotes inside names
                    // escaped.
                    PermissionPop.show(this@WebActivity,it){_,_,list->
                        val permissionNames = list.joinToString(",")
                        Log.e("czxcxxx", permissionNames)
                        mAgentWeb?.urlLoader?.loadUrl("javascript:selfAndroidAppCallback(true,${JSONObject.quote(permissionNames)})")
                    }
                }
            }
            mAgentWeb?.jsInterfaceHolder?.addJavaObject("android", androidInterface)
        } else {
            mAgentWeb?.urlLoader?.loadUrl(url)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Log.e("czxczczcx", "${hasFocus}")
    }

    private fun genWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                LogUtils.e("title", title)
                title.isNullOrBlank()
            }
        }
    }


    private fun genWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
                LogUtils.e("url", url)
                // Each finished URL is pushed into obTitle on the view model.
                viewModel.obTitle.set(url)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
            }
        }
    }


    /**
     * Root height measured before the keyboard first opened; 0 means it has not been captured yet.
     */
    private var originalHeight = 0
    private fun softInputProc() {
        KeyboardUtils.registerSoftInputChangedListener(this) {
            Log.d("---> 输入法height", "$it")
            if (it > 0) {//当打开输入法
                // Captured once, so later openings shrink from the full height, not from an
                // already shrunk one.
                if (originalHeight == 0) {
                    originalHeight = binding.clRoot.measuredHeight
                }
                binding.clRoot.layoutParams = binding.clRoot.layoutParams.apply {
                    // E.g. a 2000 px root with an 800 px keyboard becomes 1200 px tall.
                    height = originalHeight - it
                }
            } else if (originalHeight!= 0) {//当关闭输入法
                binding.clRoot.layoutParams = binding.clRoot.layoutParams.apply {
                    height = originalHeight
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // AgentWeb sees each key first; only keys it does not consume reach the default handling.
        if (mAgentWeb != null && mAgentWeb!!.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // When MainActivity is not in the stack, it is started with from=init so the app still has
        // a screen after this one closes.
        if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)){
        }else{
            startActivity(Intent(this, MainActivity::class.java).putExtra("from","init"))
        }
        mAgentWeb?.webCreator?.webView?.destroy()
        super.onDestroy()
    }
}
