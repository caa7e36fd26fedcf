// Replacement for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter (not served by any registry): supplies a navigator's titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    /** Must return a View. */
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    /** Must return a View; it is laid over the whole title row. */
    abstract fun getIndicator(context: Context): IPagerIndicator
}
