/*
 * Describes one tenant entry as an immutable value record.
 */
package com.wellarix.lecai.data

/**
 * Only currentFlag is nullable, and tenantStatus is typed Any, so its shape is not fixed here.
 */
data class TenantData(
    val belongtoTenantIdList: List<String>,
    val code: String,
    val companyId: String,
    val companyName: String,
    val companyShortName: String,
    val currentFlag: Boolean?,
    val isReleased: Int,
    val originalTenantId: String,
    val tenantStatus: Any
)
