/*
 * A plain text tip entry; unlike the other item kinds here it has no default style, so callers
 * must pass one. Equality and hashing use only the text and the style.
 */
package app.tips

class TipTextItem(
    val text: String,
    val itemStyle: TipItemStyle
) : TipItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipTextItem) return false
        if (text != other.text) return false
        if (itemStyle != other.itemStyle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + itemStyle.hashCode()
        return result
    }

    override fun toString(): String {
        return "TipTextItem(" +
                "text=$text, " +
                "itemStyle=$itemStyle" +
                ')'
    }
}
