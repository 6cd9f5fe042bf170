/*
 * Describes one tip element as a type string plus an optional value, with flags that tell which
 * type it is.
 */
package com.ixritec.common.network.models.tips

class TipItemDto(private val type: String, val value: String?) {

    val isSubtitle: Boolean
        get() = type == "subtitle" && value != null

    val isImage: Boolean
        get() = type == "image" && value != null

    val isTitle: Boolean
        get() = type == "title" && value != null

    val isBullet: Boolean
        get() = type == "bullet" && value != null

    /**
     * Unlike the other flags, a separator needs no value, so a subtitle, image, title or bullet
     * with a null value matches no flag at all.
     */
    val isSeparator: Boolean
        get() = type == "separator"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipItemDto) return false

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TipItemDto(type=$type, value=$value)"
    }
}
