// Replacement for net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator (not served by any registry): the adapter's titles in a row with its indicator over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context) {
    /** True: the titles share the width equally; false: each is as wide as its text. */
    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null
    private val titleRow = LinearLayout(context)
    private val titles = ArrayList<IPagerTitleView>()
    private var indicator: IPagerIndicator? = null
    private var position = 0
    private var offset = 0f

    /** Builds the views from the adapter when the navigator is put in a MagicIndicator; the first page starts selected. */
    internal fun build() {
        removeAllViews()
        titleRow.removeAllViews()
        titles.clear()
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i)
            titles.add(title)
            titleRow.addView(
                title as View,
                if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            )
        }
        addView(titleRow, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        indicator = adapter.getIndicator(context).also { addView(it as View, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }
        onPageSelected(0)
        onPageScrolled(0, 0f)
    }

    fun onPageSelected(index: Int) {
        titles.forEachIndexed { i, title ->
            if (i == index) title.onSelected(i, titles.size) else title.onDeselected(i, titles.size)
        }
    }

    /** The indicator sits under title [position], moved towards the next one by [offset] (0..1). */
    fun onPageScrolled(position: Int, offset: Float) {
        this.position = position
        this.offset = offset
        placeIndicator()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        placeIndicator()
    }

    private fun placeIndicator() {
        val from = titles.getOrNull(position) as? View ?: return
        val to = titles.getOrNull(position + 1) as? View ?: from
        indicator?.onPageScrolled(
            from.left + (to.left - from.left) * offset,
            from.right + (to.right - from.right) * offset,
            position
        )
    }
}
