// Replacement for com.wynsbin.vciv.VerificationCodeInputView (not served by any registry): a 6-digit code entry.
package com.wynsbin.vciv

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * Six boxes show the digits. The typing goes into an EditText laid transparently over them (child
 * 1 of this view): each change calls onInput, and the sixth digit calls onComplete with all six.
 */
class VerificationCodeInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnInputListener {
        fun onInput()

        fun onComplete(code: String?)
    }

    private var listener: OnInputListener? = null
    private val density = resources.displayMetrics.density
    /**
     * The box count is fixed at six here and the XML attributes are not read, unlike the library
     * view, which takes its box count and box look from its layout attributes.
     */
    private val boxes = List(6) {
        TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 20f
            setTextColor(Color.parseColor("#222222"))
            background = GradientDrawable().apply {
                setStroke(density.toInt().coerceAtLeast(1), Color.parseColor("#CCCCCC"))
                cornerRadius = 4 * density
            }
        }
    }
    private val input = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(6))
        setTextColor(Color.TRANSPARENT)
        background = null
        isCursorVisible = false
    }

    init {
        val row = LinearLayout(context)
        val margin = (4 * density).toInt()
        boxes.forEach {
            row.addView(it, LinearLayout.LayoutParams(0, (48 * density).toInt(), 1f).apply { setMargins(margin, 0, margin, 0) })
        }
        addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(input, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        input.doAfterTextChanged { text ->
            val code = text.toString()
            boxes.forEachIndexed { i, box -> box.text = code.getOrNull(i)?.toString() ?: "" }
            if (code.length == 6) listener?.onComplete(code) else listener?.onInput()
        }
    }

    fun setOnInputListener(listener: OnInputListener) {
        this.listener = listener
    }

    fun clearCode() {
        input.setText("")
    }
}
