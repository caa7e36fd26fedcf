/*
 * Shows an app update prompt built from a Result and, when the user accepts, opens
 * DownloadFileDialog with the package URL to download. The companion show decides whether to
 * display the prompt at all by comparing the current time with the last show time that
 * initPopupContent saves in CacheUtil. A forced update (updateType 1) hides the close and
 * soft-update controls, so only the download button is left.
 */
package com.wellarix.lecai.download

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.wellarix.lecai.R
import com.wellarix.lecai.base.CacheUtil

class AppUpdateDialog(context: Context, val updateData: Result) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_update
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // Only the exact cached value "zh-CN" gets the Chinese banner; every other language value
        // gets the English one.
        if (CacheUtil.getLang() == "zh-CN") {
            findViewById<ImageView>(R.id.top_bg).setImageResource(R.mipmap.update_top)
        } else {
            findViewById<ImageView>(R.id.top_bg).setImageResource(R.mipmap.update_top_en)
        }
        // Saving the time on every display gives show the timestamp it compares against on the
        // next call, and this happens for forced updates too.
        CacheUtil.saveUpdateShowTime(System.currentTimeMillis())
        val close = findViewById<View>(R.id.iv_close)
        val softUpdate = findViewById<View>(R.id.ll_soft_update)
        val forceUpdate = findViewById<View>(R.id.btn_force_update)
        // Only updateType 1 changes visibility; any other value keeps the layout's default
        // controls.
        if (updateData.updateType == 1) {
            //强制更新
            close.visibility = View.GONE
            softUpdate.visibility = View.GONE
            forceUpdate.visibility = View.VISIBLE
        }
        close.setOnClickListener {
            dismiss()
        }
        findViewById<EditText>(R.id.et_content).setText(updateData.updateContent)
        // The prompt closes first, then the download popup opens; that popup ignores back press,
        // outside touches and drags, so it stays open until the download ends.
        forceUpdate.setOnClickListener {
            dismiss()
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(DownloadFileDialog(context, updateData.packageUrl))
                .show()
        }
        findViewById<View>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.btn_update).setOnClickListener {
            // The soft update button reuses the forced-update handler, so both paths start the
            // same download even while that button is hidden.
            forceUpdate.performClick()
        }
    }

    companion object {
        fun show(context: Context, updateData: Result) {
            val popupFrequency = updateData.popupFrequency
            val updateShowTime = CacheUtil.getUpdateShowTime()

            // A forced update shows every time, whatever its popup frequency.
            if (updateData.updateType != 1 && popupFrequency != 1 && updateShowTime != 0L) {

                val popupFrequencyAmount = updateData.popupFrequencyAmount

                // Whole days since the last show, compared with the amount of days.
                val showInterval = (System.currentTimeMillis() - updateShowTime) / (24 * 3600 * 1000)

                if (showInterval < popupFrequencyAmount) {
                    //没到达更新弹窗间隔时间 不显示提示更新弹窗
                    return
                }
            }
            // Back press and outside touches cannot close the prompt, so only its own buttons
            // dismiss it.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(AppUpdateDialog(context, updateData))
                .show()
        }

    }
}
