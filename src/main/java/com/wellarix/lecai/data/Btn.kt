/*
 * Immutable data record whose generated equality compares all seven fields; permissionId is typed
 * Any, so it accepts any value.
 */
package com.wellarix.lecai.data

data class Btn(
    val authFlag: String,
    val btnId: Int,
    val functionId: Int,
    val menuId: Int,
    val permissionId: Any,
    val roleId: String,
    val type: Int
)
