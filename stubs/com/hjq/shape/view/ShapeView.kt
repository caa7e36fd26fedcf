// Replacement for com.hjq.shape.view.ShapeView (not served by any registry): a plain View; its shape comes from android:background.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
