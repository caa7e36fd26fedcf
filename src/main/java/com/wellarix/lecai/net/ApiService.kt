/*
 * Declares the Retrofit endpoints the app calls; each returns an RxJava Observable that emits the
 * parsed reply. Methods taking @Body send the map through the configured converter, while methods
 * taking @FieldMap send form fields and so also need @FormUrlEncoded. Replies come wrapped either
 * in RespDataWrap, whose code "0" means success, or in RespResultWrap. Every path except
 * checkAppUpdate's is relative and is resolved against the Retrofit instance's base URL.
 */
package com.wellarix.lecai.net

import com.wellarix.lecai.data.CompanyData
import com.wellarix.lecai.data.LoginPermissionResult
import com.wellarix.lecai.data.LoginUserData
import com.wellarix.lecai.data.RespResultWrap
import com.wellarix.lecai.data.TenantData
import com.wellarix.lecai.data.WebUserInfoResult
import com.wellarix.lecai.data.WoCaiWebUserInfo
import com.wellarix.lecai.download.Result

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {

    @POST("uac/login/web/nologins/account/loginIn")
    fun login(@Body params: Map<String, String>): Observable<RespDataWrap<LoginUserData>>

    @POST("uac/account/web/operation/loginOut")
    fun loginOut(): Observable<RespDataWrap<Any?>>

    @POST("uac/account/sendVC")
    fun sendVC(@Body params: Map<String, String>): Observable<RespDataWrap<Any?>>

    @FormUrlEncoded
    @POST("uac/account/web/operation/setPassword")
    fun setPassword(@FieldMap params: Map<String, String>): Observable<RespDataWrap<Any?>>


    @POST("uac/account/checkVC")
    fun checkVC(@Body params: Map<String, String>): Observable<RespDataWrap<String>>

    @POST("uac/login/web/nologins/resetPassword")
    fun resetPassword(@Body params: Map<String, String>): Observable<RespDataWrap<Any?>>

    @POST("wocai/cxy-ops-b/cxy/mobile/getUserAuthFlags")
    fun getUserAuthFlags(@Body params: Map<String, String>): Observable<RespDataWrap<List<String>>>

    @POST("joyhr/xlc-ops-b/joyhr/web/permFun/mobile/clearNeedRefresh")
    fun clearNeedRefresh(@Body params: Map<String, String>): Observable<RespDataWrap<Any?>>

    @POST("tum/xlc-ops-b/tum/web/tenant/getTenantForApp")
    fun getTenantForApp(@Body params: Map<String, String>): Observable<RespResultWrap<List<TenantData>>>

    @POST("wocai/cxy-ops-b/cxy/mobile/getUserInfo")
    fun getWoCaiUserInfo(@Body params: Map<String, String>): Observable<RespResultWrap<WoCaiWebUserInfo>>

    @POST("joyhr/xlc-ops-b/joyhr/web/permFun/mobile/getLoginPermission")
    fun getLoginPermission(@Body params: Map<String, String>): Observable<RespResultWrap<LoginPermissionResult>>

    @POST
    fun checkAppUpdate(@Url url: String, @Body params: Map<String, String>): Observable<RespResultWrap<Result>>

    /**
     * The list type is nullable, so callers must expect a reply with no company list.
     */
    @FormUrlEncoded
    @POST("tum/xlc-ops-b/tum/web/tenant/preLogin")
    fun preLogin(@FieldMap params: Map<String, String>): Observable<RespResultWrap<List<CompanyData>?>>

    @FormUrlEncoded
    @POST("ums/xlc-ops-b/ums/web/user/mobile/getLoginUserInfo")
    fun getLoginUserInfo(@FieldMap params: Map<String, String>): Observable<RespResultWrap<WebUserInfoResult>>

    @FormUrlEncoded
    @POST("uac/login/web/nologins/validatePassword")
    fun validatePassword(@FieldMap params: Map<String, String>): Observable<RespDataWrap<Int>>

    @FormUrlEncoded
    @POST("tum/xlc-ops-b/tum/web/tenant/switchTenant")
    fun switchTenant(@FieldMap params: Map<String, String>): Observable<RespResultWrap<LoginUserData>>


}
