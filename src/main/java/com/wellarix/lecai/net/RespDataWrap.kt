/*
 * Holds a server reply's code, message and payload; only code "0" counts as success.
 */
package com.wellarix.lecai.net

data class RespDataWrap<T>(val code: String, val msg: String, val data: T) {
    val isSuccess get() = code == "0"
}
