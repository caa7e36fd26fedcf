// Replacement for com.lxj.xpopup.core.CenterPopupView (not served by any registry): the popup's layout in the middle of the window.
package com.lxj.xpopup.core

import android.content.Context

open class CenterPopupView(context: Context) : BasePopupView(context)
