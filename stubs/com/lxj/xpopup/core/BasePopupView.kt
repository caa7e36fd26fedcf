// Replacement for com.lxj.xpopup.core.BasePopupView (not served by any registry): a full-window overlay added to the activity's decor view.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * The overlay dims the activity and holds a box with the popup's own layout. It is built on the
 * first show: the overlay goes into the decor view, then addInnerContent puts the layout in the
 * box, then initPopupContent runs. A later show of the same popup reuses it. The activity's
 * findViewById reaches the popup's views while it shows.
 */
open class BasePopupView(context: Context) : FrameLayout(context) {
    internal var dismissOnTouchOutside = true
    internal var dismissOnBackPressed = true
    protected val popupBox = FrameLayout(context)
    private var created = false
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (dismissOnBackPressed) dismiss()
        }
    }

    init {
        setBackgroundColor(0x80000000.toInt())
        isFocusableInTouchMode = true
        setOnClickListener { if (dismissOnTouchOutside) dismiss() }
        // Taps on the box itself are not taps outside.
        popupBox.isClickable = true
    }

    protected open fun getImplLayoutId(): Int = 0

    protected open fun initPopupContent() {}

    /** Where the box sits in the overlay. */
    protected open fun popupBoxParams() = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)

    protected open fun addInnerContent() {
        LayoutInflater.from(context).inflate(getImplLayoutId(), popupBox, true)
    }

    fun show(): BasePopupView {
        if (parent != null) return this
        val activity = activityOf(context)
        (activity.window.decorView as ViewGroup).addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        if (!created) {
            created = true
            addView(popupBox, popupBoxParams())
            addInnerContent()
            initPopupContent()
        }
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(backCallback)
        requestFocus()
        return this
    }

    open fun dismiss() {
        backCallback.remove()
        (parent as? ViewGroup)?.removeView(this)
    }

    // The back key reaches the focused overlay before the activity, so pages behind stay put.
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event)
        if (event.action == KeyEvent.ACTION_UP) backCallback.handleOnBackPressed()
        return true
    }

    private fun activityOf(c: Context): Activity = c as? Activity ?: activityOf((c as ContextWrapper).baseContext)
}
