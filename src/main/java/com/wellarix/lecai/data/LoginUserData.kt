/*
 * Holds one logged-in user's account, company, tenant, session token and client network details as
 * a single immutable record. Because it implements Serializable, it can be written and read
 * through Java object serialization.
 */
package com.wellarix.lecai.data

import java.io.Serializable

/**
 * id is the only nullable property. openId and platformId are typed Any, so they accept any
 * non-null object, but serializing fails if that object is not itself Serializable.
 */
data class LoginUserData(
        val accType: Int,
        val applicationType: Int,
        val companyId: String,
        val companyName: String,
        val id: String?,
        val ipAddress: String,
        val localIp: String,
        val loginAuthInfo: String,
        val loginCorpId:String,
        val loginIp: String,
        val loginSource: Int,
        val loginType: Int,
        val mobile: String,
        val mobilePrefix: String,
        val needPopup: Boolean,
        val needVerify: Boolean,
        val nickName: String,
        val openId: Any,
        val originalUserInfoId: String,
        val passFalg: Boolean,
        val platformId: Any,
        val realName: String,
        val rememberMe: Boolean,
        val source: Int,
        val tenantId: Int,
        val token: String,
        val userAgent: String,
        val userId: Int,
        val userInfoId: Int,
        val userName: String,
        val userSource: Int,
        val userSourceId: String
) : Serializable
