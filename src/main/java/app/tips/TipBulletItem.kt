/*
 * A bulleted tip line: required text, optional image resource ids and url, and a style whose
 * default reads text color, bullet color and background drawable from app resources when the item
 * is built. Equality, hashing and toString cover text, images, url and style only.
 */
package app.tips

import com.codesncoins.gimpact.R
import app.util.ResourceHelper

class TipBulletItem(
    val text: String,
    val images: List<Int>? = null,
    val url: String? = null,
    val itemStyle: TipItemStyle = TipItemStyle(
        textColor = ResourceHelper.getColor(R.color.account_tip_style_text_color),
        bulletTextColor = ResourceHelper.getColor(R.color.account_tip_style_bullet_color),
        imageBackground = R.drawable.account_tip_style_background_drawable
    )
) : TipItem() {

    /**
     * Mutable and left out of equals, hashCode and toString, so setting it never changes how the
     * item compares or hashes.
     */
    var iconRes: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipBulletItem) return false
        if (text != other.text) return false
        if (images != other.images) return false
        if (url != other.url) return false
        if (itemStyle != other.itemStyle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + itemStyle.hashCode()
        return result
    }

    override fun toString(): String {
        return "TipBulletItem(" +
                "text=$text, " +
                "image=$images, " +
                "url=$url, " +
                "itemStyle=$itemStyle" +
                ')'
    }
}
