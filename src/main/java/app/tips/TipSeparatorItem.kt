/*
 * A separator tip entry whose default style takes its background color from app resources, with
 * top and bottom margins defaulting to 8 and 0. Two separators are equal when style and both
 * margins match; hashCode folds them in that order with multiplier 31, so margins 8/0 add
 * 8*31+0=248 to the style hash times 961, while margins 0/8 add only 8.
 */
package app.tips

import com.codesncoins.gimpact.R
import app.util.ResourceHelper

class TipSeparatorItem(
    val itemStyle: TipItemStyle = TipItemStyle(
        backgroundColor = ResourceHelper.getColor(R.color.account_tip_style_separator_color)
    ),
    val separatorMarginTop: Int = 8,
    val separatorMarginBottom: Int = 0
) : TipItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipSeparatorItem) return false
        if (itemStyle != other.itemStyle) return false
        if (separatorMarginTop != other.separatorMarginTop) return false
        if (separatorMarginBottom != other.separatorMarginBottom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = itemStyle.hashCode()
        result = 31 * result + separatorMarginTop
        result = 31 * result + separatorMarginBottom
        return result
    }

    override fun toString(): String {
        return "TipSeparatorItem(" +
                "itemStyle=$itemStyle, " +
                "separatorMarginTop=$separatorMarginTop, " +
                "separatorMarginBottom=$separatorMarginBottom" +
                ')'
    }
}
