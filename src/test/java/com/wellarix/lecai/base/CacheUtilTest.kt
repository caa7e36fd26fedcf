/*
 * Checks that CacheUtil.clear wipes the token, web user info, chosen tenant and the agree_init
 * consent flag, while the saved language survives. The cleared string values read back as empty
 * strings.
 */
package com.wellarix.lecai.base

import com.blankj.utilcode.util.SPUtils
import com.wellarix.lecai.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CacheUtilTest : AppTest() {
    @Test
    fun clearKeepsOnlyTheLanguage() {
        CacheUtil.saveLang("en")
        CacheUtil.cacheToken("token")
        CacheUtil.cacheWebUserInfo("{\"id\":\"1\"}")
        CacheUtil.cacheChooseTenant("1001")
        SPUtils.getInstance().put("agree_init", true)
        CacheUtil.clear()
        assertEquals("en", CacheUtil.getLang())
        assertEquals(listOf("", "", ""), listOf(CacheUtil.getCacheToken(), CacheUtil.getWebUserInfo(), CacheUtil.getChooseTenant()))
        assertFalse(SPUtils.getInstance().getBoolean("agree_init"))
    }
}
