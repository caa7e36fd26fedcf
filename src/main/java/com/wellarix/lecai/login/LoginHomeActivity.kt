/*
 * Drives the login screen: a two-tab indicator switches the view model between code login and
 * password login, and the confirm command checks the network, the phone and the company before
 * either requesting a code or logging in with the password. Button text, button color and
 * clickability follow LiveData from the view model. The ClickProxy commands become reachable
 * through the view model once initData assigns them. Observers turn view-model events into
 * navigation: a code request opens SendCodeActivity, and login success opens MainActivity while
 * closing the other activities. The agreement text is built for the saved language, and the
 * language toggle saves the other language and restarts the screen.
 */
package com.wellarix.lecai.login

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.wellarix.lecai.BR
import com.wellarix.lecai.R
import com.wellarix.lecai.base.AppBaseActivity
import com.wellarix.lecai.base.CacheUtil
import com.wellarix.lecai.code.SendCodeActivity
import com.wellarix.lecai.data.CompanyData
import com.wellarix.lecai.databinding.ActivityLoginHomeBinding
import com.wellarix.lecai.find.FindPasswordActivity
import com.wellarix.lecai.init.PrivacyWebActivity
import com.wellarix.lecai.main.MainActivity
import me.goldze.mvvmhabit.binding.command.BindingCommand
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import java.util.Locale

class LoginHomeActivity : AppBaseActivity<ActivityLoginHomeBinding, LoginViewModel>() {
    /**
     * Tab titles in indicator order: index 0 is code login and index 1 is password login, matching
     * the index == 0 check in the title click handler. The list is lazy so getString runs only
     * once the activity has its resources.
     */
    private val indicatorTitles: List<String> by lazy {
        listOf(
            getString(R.string.yzmdl),
            getString(R.string.mmdl)
        )
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login_home
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Only the label changes here. True shows the next text, because code login continues on
        // SendCodeActivity, and false shows the login text.
        viewModel.liveLoginByCode.observe(this, Observer {
            if (it) {
                binding.btnNext.text = getString(R.string.next)
            } else {
                binding.btnNext.text = getString(R.string.login)
            }
        })
        // The emitted value is ignored. The phone and the chosen company are read from the view
        // model when the event arrives, and the extras use the keys number, company_id and from.
        viewModel.liveSendCode.observe(this, Observer {
            val mobile: String? = viewModel.obPhoneNumber.get()
            val company: CompanyData? = viewModel.obChooseCompany.get()
            startActivity(Intent(this, SendCodeActivity::class.java)
                .putExtra("number", mobile)
                .putExtra("company_id", company?.companyId)
                .putExtra("from", "login")
            )
        })
        // MainActivity is started first and then every other activity is finished, so this login
        // screen closes while MainActivity stays.
        viewModel.liveLoginSuccess.observe(this, Observer {
            startActivity(Intent(this, MainActivity::class.java).putExtra("from", "login"))
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
        })

        // isClickable is toggled together with the fill color, so the disabled color also blocks
        // taps rather than only looking disabled.
        viewModel.liveBtnCanClick.observe(this, Observer {
            if (it) {
                binding.btnNext.shapeDrawableBuilder.setSolidColor(Color.parseColor("#4A84FF")).intoBackground()
                binding.btnNext.isClickable = true
            } else {
                binding.btnNext.shapeDrawableBuilder.setSolidColor(Color.parseColor("#CCCCCC")).intoBackground()
                binding.btnNext.isClickable = false
            }
        })

        // A company is chosen automatically only when exactly one comes back. With zero or
        // several, obChooseCompany keeps its value and the user picks through clickShowCompany.
        viewModel.liveCompanyLoaded.observe(this, Observer {
            if (it.size == 1) {
                viewModel.obChooseCompany.set(it[0])
            }
        })
        viewModel.liveStartPrelog.observe(this, Observer {
            hideKeyboard()
        })
    }

    override fun initData() {
        super.initData()
        // Must be assigned before the layout's bound commands are used, since the ClickProxy is
        // reached through the view model.
        viewModel.clickHomeProxy = ClickProxy()
        initIndicator()


        // Only the exact value zh-CN gets the Chinese text, and any other saved value falls to the
        // English branch. In both branches the service agreement span opens PrivacyWebActivity
        // with agreementType 1 and the privacy policy span uses agreementType 0.
        if (CacheUtil.getLang() == "zh-CN") {
            SpanUtils.with(binding.tvAgree)
                .append("我已阅读并同意")
                .append("《用户服务协议》").setClickSpan(Color.parseColor("#4A84FF"), false, object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        startActivity(Intent(this@LoginHomeActivity, PrivacyWebActivity::class.java).putExtra("url", "https://c.app.example/#/v3/aboutPage/2?agreementType=1"))
                    }
                })
                .append("《隐私政策》").setClickSpan(Color.parseColor("#4A84FF"), false, object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        startActivity(Intent(this@LoginHomeActivity, PrivacyWebActivity::class.java).putExtra("url", "https://c.app.example/#/v3/aboutPage/2?agreementType=0"))
                    }
                }).create()
        } else {
            SpanUtils.with(binding.tvAgree)
                .append("I have read and agreed to the ")
                .append("Service Agreement")
                .setClickSpan(Color.parseColor("#4A84FF"), false, object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        startActivity(Intent(this@LoginHomeActivity, PrivacyWebActivity::class.java).putExtra("url", "https://c.app.example/#/v3/aboutPage/2?agreementType=1"))
                    }
                })
                .append(" & ")
                .append("Privacy Policy")
                .setClickSpan(Color.parseColor("#4A84FF"), false, object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        startActivity(Intent(this@LoginHomeActivity, PrivacyWebActivity::class.java).putExtra("url", "https://c.app.example/#/v3/aboutPage/2?agreementType=0"))
                    }
                }).create()
        }

        // The eye icon toggles the password field between hidden and visible text.
        binding.ivHide1.setOnClickListener {
            changeInputHide(binding.etPwd, binding.ivHide1)
        }

        //切换语言
        binding.sllLang.setOnClickListener {
            // Any saved value other than zh-CN, including en, switches the app to zh-CN.
            if (CacheUtil.getLang() == "zh-CN") {
                changeLang("en")
            } else {
                changeLang("zh-CN")
            }
        }
    }

    /**
     * 切换语言
     */
    private fun changeLang(lang: String) {
        // Saved first, so the restarted screen reads the new value from CacheUtil in initData.
        CacheUtil.saveLang(lang)
        // Starts from the current locale, so a value other than zh-CN or en is still saved but
        // leaves the locale unchanged.
        var locale: Locale = resources.configuration.locale
        if (lang == "zh-CN") {
            locale = Locale.SIMPLIFIED_CHINESE
        } else if (lang == "en") {
            locale = Locale.ENGLISH
        }
        val config: Configuration = resources.configuration
        val dm: DisplayMetrics = resources.displayMetrics
        config.locale = locale
        resources.updateConfiguration(config, dm)
        // Finishing all activities and starting a new instance of this class rebuilds the strings,
        // the tab titles and the agreement text in the new locale.
        ActivityUtils.finishAllActivities()
        ActivityUtils.startActivity(javaClass)

    }

    /**
     * 切换密码显示与隐藏
     */
    private fun changeInputHide(pwdView: EditText, imageView: ImageView) {
        // Compares the whole inputType with the exact hidden-password combination. Any other
        // value, including one with extra flags, is treated as visible and switched to hidden.
        if (pwdView.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            pwdView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            imageView.setImageResource(R.mipmap.pwd_hide)
        } else {
            pwdView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            imageView.setImageResource(R.mipmap.pwd_no_hide)
        }
        // Puts the cursor after the last character once the input type has been replaced.
        pwdView.setSelection(pwdView.text.length)
    }

    private fun initIndicator() {
        val mi: MagicIndicator = binding.magicIndicator
        val commonNavigator = CommonNavigator(this)
        // Non-adjust mode lets each title keep its own width instead of splitting the bar evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Fixed at 2 to match indicatorTitles. A larger count would index past the list in
                // getTitleView.
                return 2
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.normalColor = Color.parseColor("#222222")
                titleView.selectedColor = Color.parseColor("#4A84FF")
                titleView.text = indicatorTitles[index]
                // No pager drives this indicator. A tap therefore calls onPageSelected and
                // onPageScrolled with a zero offset itself to move the highlight and the line. It
                // then sets code login for index 0 and password login for index 1.
                titleView.setOnClickListener {
                    mi.onPageSelected(index)
                    mi.onPageScrolled(index, 0f, 0)

                    viewModel.obLoginByCode.set(index == 0)
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth, here 12dp converted to pixels, rather
                // than at the width of the title.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(Color.parseColor("#007AFF"))
                indicator.lineWidth =SizeUtils.dp2px(12f).toFloat()
                return indicator
            }
        }
        mi.navigator = commonNavigator
    }

    /**
     * Commands that the layout binds to through the view model. Each is created lazily on first
     * access and reads or writes the view model's observable fields.
     */
    inner class ClickProxy {

        //用户名删除
        val clickPhoneDel by lazy {
            BindingCommand<Any> {
                viewModel.obPhoneNumber.set("")
            }
        }

        //密码删除
        val clickPwdDel by lazy {
            BindingCommand<Any> {
                viewModel.obPwd.set("")
            }
        }

        //勾选隐私协议
        val clickPrivacy by lazy {
            BindingCommand<Any> {
                // A null value counts as unchecked, so the first tap checks the box.
                val selected = viewModel.obSelectedPrivacy.get() ?: false
                viewModel.obSelectedPrivacy.set(!selected)
            }
        }

        //找回密码
        val clickFindPwd by lazy {
            BindingCommand<Any> {
                startActivity(FindPasswordActivity::class.java)
            }
        }

        //用户协议
        val clickUserProtol by lazy {
            BindingCommand<Any> {
                startActivity(Intent(this@LoginHomeActivity, PrivacyWebActivity::class.java)
                    .putExtra("url", "https://c.app.example/#/v3/aboutPage/2?agreementType=1")
                )
            }
        }

        //隐私协议
        val clickPrivacyProtol by lazy {
            BindingCommand<Any> {
                startActivity(
                    Intent(this@LoginHomeActivity, PrivacyWebActivity::class.java)
                        .putExtra("url", "https://c.app.example/#/v3/aboutPage/2?agreementType=0")
                )
            }
        }

        //选择公司
        val clickShowCompany by lazy {
            BindingCommand<Any> {
                // The keyboard is hidden first and the next step is posted 300 ms later on the
                // main thread, so the keyboard can close before anything appears.
                hideKeyboard()
                ThreadUtils.getMainHandler().postDelayed(
                    {
                        // With companies loaded, the popup receives the phone (an empty string if
                        // null), the list and the current choice, and its callback stores the
                        // picked company. With none loaded, preLogin(true) is called instead.
                        if (!viewModel.companyList.isEmpty()) {
                            ChooseCompanyPop.show(this@LoginHomeActivity, viewModel.obPhoneNumber.get() ?: "", viewModel.companyList, viewModel.obChooseCompany.get(),
                                {
                                viewModel.obChooseCompany.set(it)
                            })
                        } else {
                            viewModel.preLogin(true)
                        }
                    },
                    300)
                }
            }

        //确认按钮
        val clickConfirm by lazy {
            BindingCommand<Any> {
                hideKeyboard()

                // The checks run in order: network, then a non-blank phone, then a chosen company.
                // The first failure shows its toast and stops the command.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(getString(R.string.ndwlhx))
                    return@BindingCommand
                }

                val isLoginByCode = viewModel.obLoginByCode.get()
                val phone = viewModel.obPhoneNumber.get()
                val company = viewModel.obChooseCompany.get()

                if (phone.isNullOrBlank()) {
                    ToastUtils.showShort(getString(R.string.hmbnwk))
                    return@BindingCommand
                }

                if (company == null) {
                    ToastUtils.showShort(getString(R.string.login_hint_choose_company))
                    return@BindingCommand
                }

                // A null obLoginByCode counts as password login. In code login, sendCode receives
                // 1 and the phone, which is non-null here after the blank check.
                if (isLoginByCode == true) {
                    viewModel.sendCode(1, phone)
                } else {
                    // No arguments are passed, so the phone and company checked above are not
                    // handed over directly.
                    viewModel.loginWithPassword()
                }
            }
        }
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    //隐藏键盘
    fun hideKeyboard() {
        //如果window上view获取焦点 && view不为空
        if (currentFocus != null) {
            // 拿到InputMethodManager
            val imm: InputMethodManager =  getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // 拿到view的token 不为空
            // 表示从软键盘中输入 其他为0
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
        }
    }
}
