/*
 * Immutable value record holding numeric ids, a role id, an authFlag and a type code.
 */
package com.wellarix.lecai.data

/**
 * permissionId is typed Any, so it accepts any non-null value.
 */
data class UserSelfFunction(
    val authFlag: String,
    val btnId: Int,
    val functionId: Int,
    val menuId: Int,
    val permissionId: Any,
    val roleId: String,
    val type: Int
)
