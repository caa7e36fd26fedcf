// Replacement for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView (not served by any registry): a title that shows whether its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)
}
