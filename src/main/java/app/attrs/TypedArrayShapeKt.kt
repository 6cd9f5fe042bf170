/*
 * Reads the icon background attributes of one style into a MenuIconStyle; parseMenuIconConfig
 * calls it for the nested icon style.
 */
package app.attrs

import android.content.Context
import android.content.res.TypedArray
import app.attrs.MenuIconView.BackgroundShapeType
import app.attrs.MenuIconView.IconBackgroundShapeRoundType
import app.attrs.MenuIconView.MenuIconStyle
import com.codesncoins.gimpact.R

fun TypedArray.parseShape(context: Context): MenuIconStyle {
    val drawableFirst = getResourceId(R.styleable.my_styles_menu_icon_background_drawable, android.R.drawable.ic_menu_gallery)
    // Ids defaulting to 0 go to loadDrawable or loadColorStateList, which return null only when
    // the lookup raises Resources.NotFoundException.
    val colorFirst = getResourceId(R.styleable.my_styles_menu_icon_background_state_color, 0)
    // A plain fraction, not a dimension; an unset factor gives .3.
    val sizeFirst = getFloat(R.styleable.my_styles_menu_icon_background_size_factor, .3f)
    val shapeType = getInt(R.styleable.my_styles_menu_icon_background_shape, BackgroundShapeType.BACKGROUND_NO_SHAPE.value)
    val drawableCustomShapeFirst = getResourceId(R.styleable.my_styles_menu_icon_background_custom_shape_drawable, 0)
    val backShapeRoundType = getInt(R.styleable.my_styles_menu_icon_background_shape_round_type, IconBackgroundShapeRoundType.NOT_ROUND.value)
    val showColor = getResourceId(R.styleable.my_styles_menu_icon_background_color, 0)

    return MenuIconStyle(
        drawableFirst.loadDrawable(context),
        colorFirst.loadColorStateList(context),
        sizeFirst,
        BackgroundShapeType.values().first { it.value == shapeType },
        drawableCustomShapeFirst.loadDrawable(context),
        IconBackgroundShapeRoundType.values().first { it.value == backShapeRoundType },
        showColor.loadColorStateList(context))
}
