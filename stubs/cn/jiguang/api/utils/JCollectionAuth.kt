// Stand-in for cn.jiguang.api.utils.JCollectionAuth (push SDK, not served by any registry): the consent to collect device data.
package cn.jiguang.api.utils

import android.content.Context

object JCollectionAuth {
    // The stand-in push service collects nothing, so the consent changes nothing.
    fun setAuth(context: Context, auth: Boolean) {}
}
