/*
 * Hosts the app's web front end in an AgentWeb view and links it to native features. initData
 * registers the network and keyboard listeners and requests the tenant list. The view model's
 * liveReloadUrl drives initAgent, which builds the web view once, copies cached login data into
 * the page's storage and attaches the "android" JavaScript object, whose live data trigger
 * orientation changes, permission prompts, logout and scanning. The web view client reads each
 * finished URL to switch the top-left button between drawer and back. The network error and scan
 * screens return through onActivityResult with request codes 51 and 103, and onDestroy releases
 * what initData and initAgent set up.
 */
package com.wellarix.lecai.main

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.king.camera.scan.CameraScan
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseActivity
import com.wellarix.lecai.base.BaseApp
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.base.Config
import com.wellarix.lecai.databinding.ActivityMainBinding
import com.wellarix.lecai.init.PermissionPop
import com.wellarix.lecai.scan.LecaiScanActivity
import com.wellarix.lecai.setting.SettingActivity

import org.json.JSONObject

/**
 * Implements the network status listener so that losing connectivity opens the network error
 * screen; reconnecting does nothing here.
 */
class MainActivity : AppBaseActivity<ActivityMainBinding, MainViewModel>(), NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * Null until the first initAgent call, and every later URL goes through its urlLoader. Several
     * handlers dereference it with !!, so they rely on initAgent having run first.
     */
    var mAgentWeb: AgentWeb? = null
    /**
     * The drawer's full height, measured the first time the keyboard appears; 0 means it has not
     * been measured yet.
     */
    private var originalHeight = 0
    /**
     * Read from the launching intent on first access and only logged.
     */
    private val from by lazy { intent.getStringExtra("from") }

    /**
     * True until the first onPageFinished, which then writes the cached storage values and reloads
     * the page once.
     */
    private var firstLoad = true
    private var lastLoadUrl: String = ""

    /**
     * Set once a finished URL ends with "/app_exit".
     */
    private var appExit = false

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun lockScreen(): Boolean {
        return false
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // "drawer" shows the open icon and "back" the back arrow; any other value leaves the icon
        // unchanged.
        viewModel.liveLeftButton.observe(this, {
            if (it == "drawer") {
                binding.ivOpen.setImageResource(R.mipmap.main_open)
            } else if (it == "back") {
                binding.ivOpen.setImageResource(R.mipmap.ic_back_white)
            }
        })

        // Picks the H5 address from the selected tenant item: obCurrent 0 gives the LECAI URL, and
        // any other value, or a null item, gives the WOCAI URL. It caches that address and the
        // company id (empty when absent), closes the drawer, finishes this activity and starts a
        // fresh MainActivity.
        viewModel.liveLoginSuccess.observe(this, {
            Log.e("zxczxcs","main")
            viewModel.selectTenantItem()
            if (viewModel.currentDisplayItem?.obCurrent?.get() == 0) {
                mAgentWeb!!.urlLoader.loadUrl(Config.LECAI_H5_URL)
                CacheUtil.cacheChooseWeb(Config.LECAI_H5_URL)
            } else {
                mAgentWeb!!.urlLoader.loadUrl(Config.WOCAI_H5_URL)
                CacheUtil.cacheChooseWeb(Config.WOCAI_H5_URL)
            }
            CacheUtil.cacheChooseTenant(viewModel.currentDisplayItem?.data?.companyId ?: "")
            binding.drawer.close()
            finish()
            ActivityUtils.startActivity(MainActivity::class.java)
        })

        viewModel.liveTenantLoaded.observe(this, {
        })

        // The first URL creates the web view; later URLs only load into the existing one.
        viewModel.liveReloadUrl.observe(this, {
            CacheUtil.cacheChooseWeb(it)
            initAgent(it)
        })
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
    }

    /**
     * Request code 51 routes the result to onActivityResult, where RESULT_OK refetches tenants and
     * reloads the page.
     */
    override fun onDisconnected() {
        binding.drawer.close()
        startActivityForResult(Intent(this, NetworkErrorActivity::class.java), 51)
    }

    override fun initData() {
        super.initData()
        BaseApp.baiduLocationClient.start()
        Log.e("xxxxcczc from",from ?: "__")

        NetworkUtils.registerNetworkStatusChangedListener(this)
        softInputProc()

        AgentWebConfig.debug()
        // The web view is not created here; it appears only once liveReloadUrl posts a URL.
        viewModel.getTenantList()

        binding.ivOpen.setOnClickListener {
            // A null value becomes "", which matches neither branch, so the tap does nothing.
            val value = viewModel.liveLeftButton.value ?: ""

            if (value == "drawer") {
                binding.drawer.openDrawer(GravityCompat.START);
            } else if (value == "back") {
                mAgentWeb?.back()
            }
        }

        binding.ivSetting.setOnClickListener {
            startActivity(SettingActivity::class.java)
        }

        // The empty listener makes the drawer panel consume taps, so they don't fall through to
        // the views beneath it.
        binding.navigationDrawer.setOnClickListener { }
        // Both drawers are locked closed, so swipes cannot open them, but the openDrawer call in
        // the button handler still opens the start drawer.
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START)
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val url = intent?.getStringExtra("url")
        // Also returns when the web view has not been created, because the load below is
        // null-safe.
        if(url.isNullOrBlank()) return;
        if(!isH5Url(url)) return
        mAgentWeb?.urlLoader?.loadUrl(url)
    }

    private fun isH5Url(url: String): Boolean {
        val target = Uri.parse(url)
        return listOf(Config.LECAI_H5_URL, Config.WOCAI_H5_URL).any {
            val base = Uri.parse(it)
            target.scheme != null && target.scheme.equals(base.scheme, true) &&
                target.host != null && target.host.equals(base.host, true) &&
                target.port == base.port
        }
    }

    private fun initAgent(url:String) {
        if(mAgentWeb == null) {
            mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById(R.id.ll_root), LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(genWebViewClient())
                .setWebChromeClient(genWebChromeClient())
                .createAgentWeb()
                .ready()
                .go(url)
            Log.e("ccccccc","等待localStorage")
            // Starts polling so the cached login data is written once the page exposes
            // localStorage.
            injectLocalStorage(url)

            // Attaches location assistance to this web view; onDestroy detaches it.
            BaseApp.baiduLocationClient.enableAssistantLocation(mAgentWeb!!.webCreator.webView)
            BaseApp.app.amapClient?.startAssistantLocation(mAgentWeb!!.webCreator.webView)

            val ai = AndroidInterface(this)
            // 0 requests landscape and any other value requests portrait.
            ai.liveOrientation.observe(this, {
                requestedOrientation =
                    if (it == 0) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            })
            ai.liveCheckPermission.observe(this, {
                runOnUiThread {
                    // The reply script holds a literal true and the permission names joined by
                    // commas, e.g. ["a","b"] gives selfAndroidAppCallback(true,"a,b").
                    PermissionPop.show(this, it) { type, allGranted, permissions ->
                        val permissionNames = permissions.joinToString(",")
                        Log.e("czxcxxx", permissionNames)
                        mAgentWeb?.urlLoader?.loadUrl("javascript:selfAndroidAppCallback(true,\"$permissionNames\")")
                    }
                }
            })
            ai.liveLogout.observe(this, {
                logout()
            })
            ai.liveScan.observe(this, {
                // Prevents stacking a second scan screen; the scan result returns as request 103.
                if (ActivityUtils.getTopActivity() is LecaiScanActivity) return@observe
                startActivityForResult(Intent(this, LecaiScanActivity::class.java), 103)
            })
            // Exposes the bridge to page scripts as window.android.
            mAgentWeb?.jsInterfaceHolder?.addJavaObject("android", ai)

            mAgentWeb?.webCreator?.webView?.apply {
                // Long press on an image saves it to the album
                setOnLongClickListener {
                    // Image and image-link presses are consumed by returning true; any other press
                    // returns false, so the web view's default handling runs.
                    if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        val data = hitTestResult.extra
                        saveH5Image(data ?: "")
                        return@setOnLongClickListener true
                    }
                    false
                }
            }
        } else {
            mAgentWeb!!.urlLoader.loadUrl(url)
        }
    }

    /**
     * Retries until the page's localStorage is available, then writes the cached
     * user data into it and reloads the url.
     */
    private fun injectLocalStorage(url:String) {
        // The callback receives the result serialized as JSON, so the text "null" means storage is
        // not available yet. Each retry issues a new asynchronous evaluation from inside the
        // callback, so repeated attempts do not build up the call stack.
        mAgentWeb?.webCreator?.webView!!.evaluateJavascript("javascript:window['localStorage']") {
            if (!TextUtils.equals(it, "null")) {
                Log.e("ccccccc","localStorage初始化完成")
                val webUserInfo = CacheUtil.getWebUserInfo()
                Log.e("Main--webUserInfo", webUserInfo)
                // JSONObject.quote turns the cached text into a JavaScript string literal, so
                // quotes inside it cannot break the statement.
                mAgentWeb!!.jsAccessEntrace.quickCallJs("localStorage.setItem('lc-user-info', ${JSONObject.quote(webUserInfo)})")
                val loginPermission = CacheUtil.getLoginPermission()
                Log.e("Main--loginPermission", loginPermission)
                mAgentWeb!!.jsAccessEntrace.quickCallJs("localStorage.setItem('lc-permission', ${JSONObject.quote(loginPermission)})")

                // Session values apply only to WOCAI pages and are skipped when blank.
                if(url.startsWith(Config.WOCAI_H5_URL)) {
                    val cacheWoCaiUserAuthFlag =CacheUtil.getCacheWoCaiUserAuthFlags()
                    Log.e("Main--WoCaiAuthFlag", cacheWoCaiUserAuthFlag)

                    val cacheWoCaiUserInfo = CacheUtil.getCacheWoCaiUserInfo()
                    Log.e("Main--WoCaiUserInfo", cacheWoCaiUserInfo)

                    if(!cacheWoCaiUserAuthFlag.isNullOrBlank())
                        mAgentWeb!!.jsAccessEntrace.quickCallJs("sessionStorage.setItem('authFlag', ${JSONObject.quote(cacheWoCaiUserAuthFlag)})")
                    if(!cacheWoCaiUserInfo.isNullOrBlank())
                        mAgentWeb!!.jsAccessEntrace.quickCallJs("sessionStorage.setItem('UserInfo', ${JSONObject.quote(cacheWoCaiUserInfo)})")
                }

                // Reloads so the page starts with its storage already filled.
                mAgentWeb!!.urlLoader.loadUrl(url)
            } else {
                injectLocalStorage(url)
            }
        }
    }

    /**
     * base64
     */
    private fun saveH5Image(data: String) {
        // Keeps only the text after the first comma, dropping a data-url header. For example,
        // "data:image/png;base64,iVBO..." becomes "iVBO...". Text with no comma is decoded as it
        // is; text that is not base64, such as a web address, saves nothing.
        val newStr = if (data.contains(",")) data.split(",")[1] else data
        val bytes = try { Base64.decode(newStr, Base64.NO_WRAP) } catch (e: IllegalArgumentException) { return }
        // decodeByteArray returns null when the bytes are not an image; then nothing is saved and
        // no toast shows.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // A null result from save2Album ends the method before the toast.
        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) ?: return
        Toast.makeText(this, getString(R.string.ybczxc), Toast.LENGTH_SHORT).show()
    }

    /**
     * 输入法弹出适配
     */
    private fun softInputProc() {
        // While the keyboard is open the drawer shrinks by the keyboard height, e.g. 2000 px minus
        // 800 px gives 1200 px. A height of 0 restores the stored full height. originalHeight is
        // captured only once, so later height changes still subtract from the full size.
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            Log.d("---> 输入法height", "" + height)
            if (height > 0) {
                if (originalHeight == 0) {
                    originalHeight = binding.drawer.measuredHeight
                }
                val layoutParams = binding.drawer.layoutParams
                layoutParams.height = originalHeight - height
                binding.drawer.layoutParams = layoutParams
            } else if (originalHeight != 0) {
                val layoutParams = binding.drawer.layoutParams
                layoutParams.height = originalHeight
                binding.drawer.layoutParams = layoutParams
            }
        }
    }

    private fun genWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                LogUtils.e("title", title)
                // A title starting with "http" is treated as a bare address and shown as empty.
                if (title?.startsWith("http") == true) viewModel.obTitle.set("") else viewModel.obTitle.set(
                    title
                )
                if (title.isNullOrBlank()) return
                if (title == "登录") {
                } else if (title.endsWith("#/loginUser")) {
                }
            }
        }
    }

    private fun genWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
                Log.e("cscxxxxx",url)
                lastLoadUrl = url;

                // Clearing the flag before the reload stops the reload's own onPageFinished from
                // repeating these storage writes.
                if(firstLoad) {
                    firstLoad = false
                    val webUserInfo = CacheUtil.getWebUserInfo()
                    Log.e("Main--webUserInfo", webUserInfo)
                    mAgentWeb!!.jsAccessEntrace.quickCallJs("localStorage.setItem('lc-user-info', ${JSONObject.quote(webUserInfo)})")
                    val loginPermission = CacheUtil.getLoginPermission()
                    Log.e("Main--loginPermission", loginPermission)
                    mAgentWeb!!.jsAccessEntrace.quickCallJs(
                        "localStorage.setItem('lc-permission', ${JSONObject.quote(loginPermission)})"
                    )
                    if (url.startsWith(Config.WOCAI_H5_URL)) {
                        val cacheWoCaiUserAuthFlag = CacheUtil.getCacheWoCaiUserAuthFlags()
                        Log.e("Main--WoCaiAuthFlag", cacheWoCaiUserAuthFlag)

                        val cacheWoCaiUserInfo = CacheUtil.getCacheWoCaiUserInfo()
                        Log.e("Main--WoCaiUserInfo", cacheWoCaiUserInfo)

                        if (!cacheWoCaiUserAuthFlag.isNullOrBlank())
                            mAgentWeb!!.jsAccessEntrace.quickCallJs("sessionStorage.setItem('authFlag', ${JSONObject.quote(cacheWoCaiUserAuthFlag)})")
                        if (!cacheWoCaiUserInfo.isNullOrBlank())
                            mAgentWeb!!.jsAccessEntrace.quickCallJs("sessionStorage.setItem('UserInfo', ${JSONObject.quote(cacheWoCaiUserInfo)})")
                    }

                    mAgentWeb!!.urlLoader.loadUrl(url)
                }

                LogUtils.e("url", url)
                if(url.isBlank()) return
                // Tab-like pages get the drawer button and all others get back. For example
                // ".../#/index" gives drawer and ".../#/detail" gives back. contains("/me") also
                // matches paths such as "/message".
                if(url.endsWith("/index") || url.contains("/calendar") || url.endsWith("/statements") || url.contains("/application") || url.contains("/me") || url.contains("/learning")) {
                    viewModel.liveLeftButton.postValue("drawer")
                } else {
                    viewModel.liveLeftButton.postValue("back")
                }
                if(url.endsWith("/app_exit") && !appExit) {
                    appExit = true
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // AgentWeb gets the key first, so back steps through web history; only keys it does not
        // handle reach the default handler.
        if (mAgentWeb != null && mAgentWeb!!.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Result of the network error screen opened in onDisconnected.
            51 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.getTenantList()
                    // If the connection dropped before any URL was loaded, the web view is created
                    // from the cached address; otherwise the current page is reloaded.
                    if(mAgentWeb == null) {
                        initAgent(CacheUtil.getChooseWeb())
                    } else {
                        mAgentWeb!!.urlLoader.reload()
                    }
                }
            }
            103 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The scanned text is passed to the page's receiveScanActionClick function,
                    // and empty results are dropped.
                    val scanResult = data?.getStringExtra(CameraScan.SCAN_RESULT)
                    if(!scanResult.isNullOrBlank()) {
                        // Scanned text is untrusted; pass it as a quoted JS string literal
                        val script = "receiveScanActionClick(" + JSONObject.quote(scanResult) + ")"
                        mAgentWeb?.webCreator?.webView?.evaluateJavascript(script, null)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Undoes the listener registration, location assistance and web view set up in initData
        // and initAgent.
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        BaseApp.baiduLocationClient.disableAssistantLocation()
        BaseApp.app.amapClient?.stopAssistantLocation()
        // The web view is destroyed before super.onDestroy, after location assistance has been
        // detached from it.
        mAgentWeb?.webCreator?.webView?.destroy()
        super.onDestroy()
    }
}
