// Replacement for com.hjq.shape.builder.ShapeDrawableBuilder (not served by any registry): paints a view's background as a GradientDrawable.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * A shape background from the layout (android:background) keeps its form and corners; the colours
 * set here are painted over it. The stroke is 1 dp wide.
 */
class ShapeDrawableBuilder(private val view: View) {
    private var solidColor: Int? = null
    private var strokeColor: Int? = null

    fun setSolidColor(color: Int) = apply { solidColor = color }

    fun setStrokeColor(color: Int) = apply { strokeColor = color }

    fun intoBackground() {
        val drawable = view.background?.mutate() as? GradientDrawable ?: GradientDrawable()
        solidColor?.let { drawable.setColor(it) }
        strokeColor?.let { drawable.setStroke((view.resources.displayMetrics.density + 0.5f).toInt(), it) }
        view.background = drawable
    }
}
