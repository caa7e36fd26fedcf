// Replacement for com.lxj.xpopup.XPopup (not served by any registry): the builder that sets a popup's dismiss rules.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

object XPopup {
    class Builder(context: Context) {
        private var touchOutside = true
        private var backPressed = true

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { touchOutside = dismiss }

        fun dismissOnBackPressed(dismiss: Boolean) = apply { backPressed = dismiss }

        // The popups here are never dragged, so there is nothing to turn on or off.
        fun enableDrag(enable: Boolean) = this

        fun asCustom(popup: BasePopupView): BasePopupView {
            popup.dismissOnTouchOutside = touchOutside
            popup.dismissOnBackPressed = backPressed
            return popup
        }
    }
}
