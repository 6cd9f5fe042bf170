package app.drawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

/**
 * Builds the menu's backgrounds: a square or circle shape, or a given drawable, with rounded
 * corners, a colour (state list) and an optional ripple. Radii are in pixels.
 */
class DrawableBuilder {
    private var shape = GradientDrawable.RECTANGLE
    private var drawable: Drawable? = null
    private var tint: ColorStateList? = null
    private var ripple = false
    // top-left, top-right, bottom-right, bottom-left
    private val radii = IntArray(4)

    fun asSquare() = apply { shape = GradientDrawable.RECTANGLE }

    fun asCircle() = apply { shape = GradientDrawable.OVAL }

    fun customShape(shape: Drawable) = withDrawable(shape)

    fun withDrawable(drawable: Drawable) = apply { this.drawable = drawable }

    /** The colour of the shape. */
    fun withIconTint(color: ColorStateList) = apply { tint = color }

    /** The colour of the shape, or of the ripple when there is one. */
    fun withTintList(color: ColorStateList) = apply { tint = color }

    fun ripple(enabled: Boolean) = apply { ripple = enabled }

    fun round(radius: Int) = apply { radii.fill(radius) }

    fun roundStart(radius: Int) = apply { radii[0] = radius; radii[3] = radius }

    fun roundEnd(radius: Int) = apply { radii[1] = radius; radii[2] = radius }

    fun roundTop(radius: Int) = apply { radii[0] = radius; radii[1] = radius }

    fun roundTopEnd(radius: Int) = apply { radii[1] = radius }

    fun build(): Drawable {
        val content = drawable?.mutate()?.also { it.setTintList(if (ripple) null else tint) }
            ?: GradientDrawable().also {
                it.shape = shape
                it.cornerRadii = radii.flatMap { r -> listOf(r.toFloat(), r.toFloat()) }.toFloatArray()
                it.color = if (ripple) null else tint
            }
        if (!ripple) return content
        return RippleDrawable(tint ?: ColorStateList.valueOf(0x33000000), content, null)
    }
}
