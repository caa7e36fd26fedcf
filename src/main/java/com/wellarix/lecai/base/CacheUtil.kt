/*
 * Static wrappers over the default SPUtils store: each pair writes a value under a fixed key and
 * reads it back with a default, mostly an empty string. The JPush registration ID is the
 * exception, held in memory in BaseApp and fetched lazily. cacheWebCookie saves the token and also
 * writes cookies for both H5 hosts from Config. clear wipes the whole store except the saved
 * language.
 */
package com.wellarix.lecai.base

import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.SPUtils
import com.just.agentweb.AgentWebConfig
import android.util.Log

class CacheUtil {

    companion object {

        // 用户权限信息
        fun cacheWoCaiUserAuthFlags(content: String) {
            SPUtils.getInstance().put("wocai_auth_flags", content)
        }

        fun getCacheWoCaiUserAuthFlags(): String {
            return SPUtils.getInstance().getString("wocai_auth_flags", "")
        }

        // 用户信息
        fun cacheWoCaiUserInfo(content: String) {
            SPUtils.getInstance().put("wocai_user_info", content)
        }

        fun getCacheWoCaiUserInfo(): String {
            return SPUtils.getInstance().getString("wocai_user_info", "")
        }

        // 选择的web
        fun cacheChooseWeb(url: String) {
            SPUtils.getInstance().put("choose_web", url)
        }

        fun getChooseWeb(): String {
            // With nothing stored, falls back to Config.LECAI_H5_URL.
            return SPUtils.getInstance().getString("choose_web", Config.LECAI_H5_URL)
        }

        // 登录用户所属企业
        fun cacheChooseTenant(id: String) {
            SPUtils.getInstance().put("choose_tenant", id)
        }

        fun getChooseTenant(): String {
            return SPUtils.getInstance().getString("choose_tenant", "")
        }

        // 极光推送regid
        fun cacheJPUSHRegId(id: String) {
            BaseApp.JPUSH_REG_ID = id
        }
        fun getJPUSHRegId(): String {
            // A blank value triggers a fresh query through BaseApp.app, which needs
            // BaseApp.onCreate to have run.
            if (BaseApp.JPUSH_REG_ID.isBlank()) {
                val regid = JPushInterface.getRegistrationID(BaseApp.app)
                BaseApp.JPUSH_REG_ID = regid
                Log.d("jiguang_regid", BaseApp.JPUSH_REG_ID)
            }
            return BaseApp.JPUSH_REG_ID
        }

        fun cacheWebCookie(token: String) {
            // The token goes to SPUtils first, then into cookies for both hosts. For example,
            // token "abc" becomes the cookie "sso_sys_token=abc" on each.
            cacheToken(token)

            AgentWebConfig.syncCookie(Config.LECAI_H5_URL, "rememberMe=true") // 记住密码
            AgentWebConfig.syncCookie(Config.LECAI_H5_URL, "sso_sys_token=$token") // 缓存payload
            AgentWebConfig.syncCookie(Config.WOCAI_H5_URL, "rememberMe=true") // 记住密码
            AgentWebConfig.syncCookie(Config.WOCAI_H5_URL, "sso_sys_token=$token") // 缓存payload
        }

        fun cacheLoginUserInfo(info: String) {
            SPUtils.getInstance().put("login_userinfo", info)
        }

        fun getLoginUserInfo(): String {
            return SPUtils.getInstance().getString("login_userinfo", "")
        }

        fun cacheWebUserInfo(info: String) {
            SPUtils.getInstance().put("web_userinfo", info)
        }

        fun getWebUserInfo(): String {
            return SPUtils.getInstance().getString("web_userinfo", "")
        }

        fun cacheLoginPermission(info: String) {
            SPUtils.getInstance().put("login_permission", info)
        }

        fun getLoginPermission(): String {
            // No default is passed, so SPUtils' own default, an empty string, applies.
            return SPUtils.getInstance().getString("login_permission")
        }

        fun cacheToken(token: String) {
            SPUtils.getInstance().put("token", token)
        }

        fun getCacheToken(): String {
            return SPUtils.getInstance().getString("token", "")
        }

        // 保存语言
        fun saveLang(lang: String) {
            SPUtils.getInstance().put("save_lang", lang)
        }

        fun getLang(): String {
            // The "zh-CN" default makes AppBaseActivity choose simplified Chinese when nothing was
            // saved.
            return SPUtils.getInstance().getString("save_lang", "zh-CN")
        }

        fun saveUpdateShowTime(time: Long) {
            SPUtils.getInstance().put("update_show_time", time)
        }

        fun getUpdateShowTime(): Long {
            // Returns 0 when no time was ever saved.
            return SPUtils.getInstance().getLong("update_show_time", 0)
        }

        fun saveUpdateShowCount(count: Int) {
            SPUtils.getInstance().put("saveUpdateShowCount", count)
        }

        fun getUpdateShowCount(): Int {
            // Returns 0 when no count was ever saved.
            return SPUtils.getInstance().getInt("saveUpdateShowCount", 0)
        }

        // 注销登录之后清除相关的缓存
        fun clear() {
            // The language is read before the wipe and written back after, so a saved "en"
            // survives logout. Tokens, user data and update counters are removed.
            val lang = getLang()
            SPUtils.getInstance().clear()
            saveLang(lang)
        }
    }
}
