/*
 * Explains a permission before asking for it. The type string, "location", "camera" or "storage",
 * picks the title, texts and image. Confirming sends the system request for that permission group.
 * A successful result goes to the callback as (type, true, granted list). A permanent denial opens
 * the app's settings page. In every outcome the popup closes after the system answers. The
 * callback is only ever called with true, so a denial reaches the caller only as no call at all.
 */
package com.wellarix.lecai.init

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.wellarix.lecai.R

class PermissionPop(context: Context, val type: String, val callback: (String, Boolean, List<String>) -> Unit) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_permission
    }
    override fun initPopupContent() {
        super.initPopupContent()
        // An unknown type keeps these blank texts and image id 0. Its confirm button then does
        // nothing, because the click handler has no branch for it.
        var title = ""
        var content = ""
        var desc = ""
        var resId = 0
        when (type) {
            "location" -> {
                title = context.getString(R.string.hqwzqx)
                content = context.getString(R.string.dkfwxy)
                desc = context.getString(R.string.yydks)
                resId = R.mipmap.permission_location
            }
            "camera" -> {
                title = context.getString(R.string.fwxjqx)
                content = context.getString(R.string.dqfwxtg)
                desc = context.getString(R.string.yysztx)
                resId = R.mipmap.permission_camera
            }
            "storage" -> {
                title = context.getString(R.string.fwcckjqx)
                // Camera and storage share the same content and description strings; only the
                // title and image differ.
                content = context.getString(R.string.dqfwxtg)
                desc = context.getString(R.string.yysztx)
                resId = R.mipmap.permission_storage
            }
        }
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_desc).text = desc
        findViewById<ImageView>(R.id.iv_pic).setImageResource(resId)

        // Cancelling closes the popup without calling the callback.
        findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btn_confirm).setOnClickListener {
            when (type) {
                "location" -> {
                    PermissionUtils.permission(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                    ).callback { isAllGranted, granted, deniedForever, denied ->
                        if (granted.isNotEmpty()) {
                            callback(type, true, granted)
                        } else if (deniedForever.isNotEmpty()) {
                            // This runs only when nothing was granted and something is permanently
                            // denied. The settings page opens, but the result is not checked again
                            // when the user returns.
                            PermissionUtils.launchAppDetailsSettings()
                        }
                        // The popup closes after every answer, so an ordinary denial simply closes
                        // it.
                        dismiss()
                    }
                        .request()
                }

                "camera" -> {
                    PermissionUtils.permission(
                        "android.permission.CAMERA"
                    ).callback { isAllGranted, granted, deniedForever, denied ->
                        if (isAllGranted) {
                            callback(type, true, granted)
                        } else if (deniedForever.isNotEmpty()) {
                            PermissionUtils.launchAppDetailsSettings()
                        }
                        dismiss()
                    }
                        .request()
                }

                "storage" -> {
                    //android13及以上改用媒体图片权限
                    PermissionUtils.permission(*if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 one permission is requested. Below API 33 there are two, and
                        // isAllGranted needs both.
                        arrayOf("android.permission.READ_MEDIA_IMAGES")
                    }else{
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    }).callback { isAllGranted, granted, deniedForever, denied ->
                        if (isAllGranted) {
                            callback(type, true, granted)
                        } else if (deniedForever.isNotEmpty()) {
                            PermissionUtils.launchAppDetailsSettings()
                        }
                        dismiss()
                    }
                        .request()
                }
            }
        }
    }
    companion object{
        /**
         * Shows the popup with outside touches and back disabled, so cancel and confirm are the
         * only ways to close it.
         */
        fun show(context: Context,type: String, callback: (String, Boolean, List<String>) -> Unit){
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(PermissionPop(context,type, callback))
                .show()
        }
    }
}
