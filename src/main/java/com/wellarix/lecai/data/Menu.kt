/*
 * An immutable record of one permission entry, linking a role to function, menu and button ids.
 */
package com.wellarix.lecai.data

data class Menu(
        val authFlag: String,
        val btnId: Any,
        val functionId: Int,
        val menuId: Any,
        val permissionId: Any,
        val roleId: String,
        val type: Int
)
