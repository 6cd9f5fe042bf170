/*
 * Shows a menu icon image with an optional shaped, rounded and tinted background, all driven by
 * one MenuIconStyle. Each resource setter loads its color or drawable, writes it into the current
 * style in place, and reapplies only the part it affects. Assigning a whole new style reapplies
 * the image, the tint and the background together. The background comes from passing a fresh
 * DrawableBuilder through the style's shape function and then its round function, and a null
 * result clears the background. Padding is derived from the view height on each size change.
 */
package app.attrs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import app.drawable.DrawableBuilder
import RalteVel.MathHelper

class MenuIconView(context: Context, style: MenuIconStyle) : AppCompatImageView(context) {
    enum class BackgroundShapeType(
        val value: Int, val shapeFunction: (Drawable?, DrawableBuilder) -> DrawableBuilder?
    ) {
        /**
         * The null builder passes through every round function unchanged, so this shape removes
         * the background entirely.
         */
        BACKGROUND_NO_SHAPE(0, { customShape, builder -> null }),
        BACKGROUND_SOLID_SQUARE_SHAPE(
            1, { customShape, builder -> builder.asSquare() }),
        BACKGROUND_SOLID_CIRCLE_SHAPE(
            2, { customShape, builder -> builder.asCircle() }),
        /**
         * With no custom drawable in the style, the plain builder is returned, so a background is
         * still built, only without a custom shape.
         */
        BACKGROUND_CUSTOM_SHAPE(
            3, { customShape, builder -> customShape?.let { builder.customShape(it) } ?: builder }),

    }

    /**
     * Each function takes the builder from the shape step and passes null through, so rounding
     * never brings back a removed background. Radii are 12 dp converted to whole pixels for the
     * given context.
     */
    enum class IconBackgroundShapeRoundType(
        val value: Int, 
        val roundFunction: (Context, DrawableBuilder?) -> DrawableBuilder?
    ) {
        NOT_ROUND(0,
            { context, builder -> builder }),
        ROUND(
            1, { context, builder ->
                builder?.round(
                    MathHelper.roundToPx(dpToPx(12f, context))
                )
            }),
        CROSS_ROUND_START_TOP(
            2,
            { context, builder ->
                builder?.roundStart(
                    MathHelper.roundToPx(dpToPx(12f, context))
                )?.roundTop(
                    MathHelper.roundToPx(dpToPx(12f, context))
                )
            }),


        CROSS_ROUND_END_TOP(3, { context, builder ->
            builder?.roundEnd(
                MathHelper.roundToPx(dpToPx(12f, context))
            )?.roundTopEnd(
                MathHelper.roundToPx(dpToPx(12f, context))
            )
        }),

    }

    /**
     * Like the icon setters, this changes the current style object rather than replacing it, so a
     * later style assignment discards the change.
     */
    var backgroundColorRes: Int = 0
        set(colorRes) {
            field = colorRes
            val backgroundColor = loadColorStateList(colorRes, getContext())
            style.iconBackgroundColor = backgroundColor
            applyBackground()
        }

    var backgroundShapeType: BackgroundShapeType = BackgroundShapeType.BACKGROUND_NO_SHAPE
        set(shapeType) {
            field = shapeType
            style.iconBackgroundShapeType = shapeType
            applyBackground()
        }

    var iconColorRes: Int = 0
        set(colorRes) {
            field = colorRes
            val iconColor = loadColorStateList(colorRes, getContext())
            style.iconColor = iconColor
            ImageViewCompat.setImageTintList(
                this,
                iconColor
            )
        }

    var iconRes: Int = 0
        set(resId) {
            field = resId
            val icon = loadDrawable(resId, getContext())
            style.iconDrawable = icon
            setImageDrawable(icon)
        }

    /**
     * Replacing the style reapplies the image, the tint and the background, but not the padding,
     * which follows iconPaddingPercent only at the next size change.
     */
    var style: MenuIconStyle = MenuIconStyle()
        set(style) {
            field = style
            applyStyle()
        }

    data class MenuIconStyle(
        var iconDrawable: Drawable? = null,
        var iconColor: ColorStateList? = null,
        val iconPaddingPercent: Float = 0f,
        var iconBackgroundShapeType: BackgroundShapeType = BackgroundShapeType.BACKGROUND_NO_SHAPE,
        val iconBackgroundCustomShape: Drawable? = null,
        val iconBackgroundShapeRoundType: IconBackgroundShapeRoundType = IconBackgroundShapeRoundType.NOT_ROUND,
        var iconBackgroundColor: ColorStateList? = null
    )

    init {
        setScaleType(ImageView.ScaleType.FIT_CENTER)
        /**
         * This runs after the default style initializer, so it goes through the setter and applies
         * the constructor's style at once.
         */
        this.style = style
    }

    private fun applyStyle() {
        val style = style
        setImageDrawable(style.iconDrawable)
        ImageViewCompat.setImageTintList(
            this,
            style.iconColor
        )
        applyBackground()
    }

    // Builds the background from the shape, then applies the rounding and the background color.
    private fun applyBackground() {
        val style = style
        val backgroundColor = style.iconBackgroundColor
        // With a null color, any tint list set earlier stays on the view.
        if (backgroundColor != null) setBackgroundTintList(backgroundColor)
        val roundType = style.iconBackgroundShapeRoundType.roundFunction.invoke(
            context,
            style.iconBackgroundShapeType.shapeFunction.invoke(
                style.iconBackgroundCustomShape,
                DrawableBuilder()
            )
        )
        val builder =
            if (roundType == null) null else applyIconTint(roundType, style.iconBackgroundColor)
        setBackground(if (builder == null) null else builder.build())
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        val style = style
        // For example, a view 96 px tall with iconPaddingPercent 0.25 gets 24 px of padding on
        // every side.
        val padding: Int = (getHeight() * style.iconPaddingPercent).toInt()
        setPadding(padding, padding, padding, padding)
    }
}
