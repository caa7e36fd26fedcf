// Replacement for com.hjq.shape.layout.ShapeLinearLayout (not served by any registry): a plain LinearLayout; its shape comes from android:background.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
