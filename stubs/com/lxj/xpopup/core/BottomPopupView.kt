// Replacement for com.lxj.xpopup.core.BottomPopupView (not served by any registry): the popup's layout along the bottom edge.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

open class BottomPopupView(context: Context) : BasePopupView(context) {
    /** The box at the bottom; addInnerContent puts the popup's layout in it. */
    protected val bottomPopupContainer: FrameLayout get() = popupBox

    override fun popupBoxParams() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
}
