// Replacement for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator (not served by any registry): a mark that follows the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerIndicator {
    /** The current title now spans [left]..[right] (pixels in the title row); [position] is its index. */
    fun onPageScrolled(left: Float, right: Float, position: Int)
}
