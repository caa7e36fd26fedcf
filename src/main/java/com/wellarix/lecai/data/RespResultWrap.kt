/*
 * Pairs a typed result with a status code and message.
 */
package com.wellarix.lecai.data

data class RespResultWrap<T>(val code:String,val msg:String,val result:T){
    /**
     * Only a code exactly equal to "0" counts as success.
     */
    val isSuccess get() = code=="0"
}
