/*
 * Builds the content of the centered consent dialog. One text view gets a spanned paragraph with
 * four tappable links, two to the user service agreement and two to the privacy policy. Each link
 * opens PrivacyWebActivity with its page address in the "url" extra. The language setting picks
 * the Chinese or English text. The two buttons dismiss the popup and report the choice to the
 * caller, which decides what happens next.
 */
package com.wellarix.lecai.init

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.wellarix.lecai.R
import com.wellarix.lecai.base.CacheUtil

/**
 * The callback gets true for the agree button and false for the decline button. The popup saves
 * nothing itself.
 */
class InitPop(context: Context, val callback: (Boolean) -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_init
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Only the exact value "zh-CN" selects Chinese; any other value, including an empty one,
        // falls back to English.
        if (CacheUtil.getLang() == "zh-CN"){
            // Segments are appended in order, and each setClickSpan styles the segment appended
            // just before it (colour, no underline, click listener). create() assembles the
            // segments and applies them to tv_content.
            SpanUtils.with(findViewById<TextView>(R.id.tv_content))
                .append("尊敬的用户：\n您好，我们近期更新了我们的")
                .append("《用户服务协议》")
                .setClickSpan(Color.parseColor("#356FFE"),false,OnClickListener {
                    // Both agreement links open one address and both privacy links open another;
                    // the Chinese and English branches use the same pair.
                    context.startActivity(Intent(context,
                        PrivacyWebActivity::class.java).putExtra("url","https://agreements.example/#/v3/aboutPage/2?agreementType=1"))
                })
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(Color.parseColor("#356FFE"),false,OnClickListener {
                    context.startActivity(Intent(context,
                        PrivacyWebActivity::class.java).putExtra("url","https://agreements.example/#/v3/aboutPage/2?agreementType=0"))
                })
                .append("。为了完善对您信息的保护，保障您的合法权益，我们在此提醒您：在您使用我们的产品和服务前，请务必仔细阅读并充分理解我们")
                .append("《用户服务协议》")
                .setClickSpan(Color.parseColor("#356FFE"),false,OnClickListener {
                    context.startActivity(Intent(context,
                        PrivacyWebActivity::class.java).putExtra("url","https://agreements.example/#/v3/aboutPage/2?agreementType=1"))
                })
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(Color.parseColor("#356FFE"),false,OnClickListener {
                    context.startActivity(Intent(context,
                        PrivacyWebActivity::class.java).putExtra("url","https://agreements.example/#/v3/aboutPage/2?agreementType=0"))
                })
                .append("中的各条款。如您同意，请点击“同意”并继续使用我们的产品和服务。")
                .create()
        }else{
            // The English branch has the same segment order and link targets as the Chinese branch
            // above.
            SpanUtils.with(findViewById<TextView>(R.id.tv_content))
                .append("Dear user：\nHello, we have recently updated our")
                .append("User Service Agreement")
                .setClickSpan(Color.parseColor("#356FFE"),false,OnClickListener {
                    context.startActivity(Intent(context,
                        PrivacyWebActivity::class.java).putExtra("url","https://agreements.example/#/v3/aboutPage/2?agreementType=1"))
                })
                .append("and")
                .append("Privacy Policy")
                .setClickSpan(Color.parseColor("#356FFE"),false,OnClickListener {
                    context.startActivity(Intent(context,
                        PrivacyWebActivity::class.java).putExtra("url","https://agreements.example/#/v3/aboutPage/2?agreementType=0"))
                })
                .append(".In order to improve the protection of your information and safeguard your legitimate rights and interests,we hereby remind you that before using our products and services,please carefully read and fully understand the various clauses in our ")
                .append("User Service Agreement")
                .setClickSpan(Color.parseColor("#356FFE"),false,OnClickListener {
                    context.startActivity(Intent(context,
                        PrivacyWebActivity::class.java).putExtra("url","https://agreements.example/#/v3/aboutPage/2?agreementType=1"))
                })
                .append("and")
                .append("Privacy Policy")
                .setClickSpan(Color.parseColor("#356FFE"),false,OnClickListener {
                    context.startActivity(Intent(context,
                        PrivacyWebActivity::class.java).putExtra("url","https://agreements.example/#/v3/aboutPage/2?agreementType=0"))
                })
                .append("If you agree, please click \"Agree\" and continue to use our products and services.")
                .create()
        }
        // dismiss() runs before the callback, so the popup is already closing when InitActivity
        // routes onward or exits the app.
        findViewById<TextView>(R.id.tv_no).setOnClickListener {
            dismiss()
            callback(false)
        }
        // Agreeing triggers the SDK setup and routing in InitActivity through the callback.
        findViewById<TextView>(R.id.tv_yes).setOnClickListener {
            dismiss()
            callback(true)
        }
    }
}
