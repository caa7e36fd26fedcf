/*
 * A plain class rather than a data class, so instances compare by reference; it groups five
 * read-only lists.
 */
package com.wellarix.lecai.data

class LoginPermissionResult(
    val btns: List<Btn>,
    val dashboardId: List<Any>,
    val menus: List<Menu>,
    val roleNameList: List<String>,
    val userSelfFunctions: List<UserSelfFunction>
)
