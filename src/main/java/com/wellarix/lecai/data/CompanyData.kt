/*
 * Immutable company record as a data class, so equality and copy cover every field; its five
 * Any-typed fields accept any value.
 */
package com.wellarix.lecai.data

data class CompanyData(
    val belongtoTenantId: Any,
    val code: String,
    val companyId: String,
    val companyName: String,
    val companyShortName: String,
    val isReleased: Int,
    val originalTenantId: String,
    val tenantStatus: Any,
    val tenantTargetId: Any,
    val userId: Any,
    val userName: Any

)
