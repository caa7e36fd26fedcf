// Replacement for net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator (not served by any registry): a line along the bottom under the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/** The line is as wide as the title, or [lineWidth] wide and centred under it in MODE_EXACTLY; it takes colour [position] of [setColors]. */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = 0
    var lineWidth = 0f
    private val lineHeight = 3 * resources.displayMetrics.density
    private var colors = intArrayOf(Color.BLACK)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()

    fun setColors(vararg colors: Int) {
        this.colors = colors
    }

    override fun onPageScrolled(left: Float, right: Float, position: Int) {
        val center = (left + right) / 2
        val half = if (mode == MODE_EXACTLY) lineWidth / 2 else (right - left) / 2
        line.set(center - half, height - lineHeight, center + half, height.toFloat())
        paint.color = colors[position % colors.size]
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint)
    }

    companion object {
        const val MODE_EXACTLY = 2
    }
}
