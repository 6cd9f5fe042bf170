/*
 * A title tip entry with text, an optional url, a gravity value defaulting to 1, a close-button
 * flag and a style whose default reads text color and background drawable from resources. Equality
 * and hashing cover every constructor value, with the flag hashed as 1 or 0.
 */
package app.tips

import com.codesncoins.gimpact.R
import app.util.ResourceHelper

class TipTitleItem(
    val text: String,
    var url: String? = null,
    val titleGravity: Int = 1,
    val itemStyle: TipItemStyle = TipItemStyle(
        textColor = ResourceHelper.getColor(R.color.account_tip_style_text_color),
        imageBackground = R.drawable.account_tip_style_background_drawable
    ),
    val showCloseBtn: Boolean = false
) : TipItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipTitleItem) return false
        if (text != other.text) return false
        if (url != other.url) return false
        if (titleGravity != other.titleGravity) return false
        if (itemStyle != other.itemStyle) return false
        if (showCloseBtn != other.showCloseBtn) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + titleGravity
        result = 31 * result + itemStyle.hashCode()
        result = 31 * result + if (showCloseBtn) 1 else 0
        return result
    }

    override fun toString(): String {
        return "TipTitleItem(" +
                "text=$text, " +
                "url=$url, " +
                "titleGravity=$titleGravity, " +
                "itemStyle=$itemStyle, " +
                "showCloseBtn=$showCloseBtn" +
                ')'
    }
}
