/*
 * Turns a styled TypedArray of menu item attributes into a MenuItemStyle, with a built-in
 * resource, dimension or flag as the fallback for each attribute that is not set. The icon part
 * comes from a second lookup: the style id read from the item is resolved through the theme and
 * handed to parseShape. Resource ids become drawables and color lists through loadDrawable and
 * loadColorStateList, so a missing resource yields a null field instead of an exception.
 * parseMenuIcon is the public entry point.
 */
package app.attrs

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import app.attrs.MenuItemView.MenuItemStyle
import com.codesncoins.gimpact.R

/**
 * Reads every value first, then builds the style in one constructor call; dimensions read here are
 * already in pixels.
 */
private fun TypedArray.parseMenuIconConfig(context: Context): MenuItemStyle {
    val menuItemBackground = getResourceId(R.styleable.my_styles_menu_icon_item_background, R.drawable.menu_item_background)
    val menuItemBackIsSelector = getBoolean(R.styleable.my_styles_menu_icon_item_background_is_selector, false)
    val menuItemBackgroundRippleColor = getResourceId(R.styleable.my_styles_menu_icon_item_background_ripple_color, android.R.color.black)
    // Whole pixels rather than a float; an unset line height gives 0.
    val menuItemLineHeight = getDimensionPixelSize(R.styleable.my_styles_menu_icon_item_trailing_line_height, 0)
    val menuItemActionIcon = getResourceId(R.styleable.my_styles_menu_icon_item_action_icon, android.R.drawable.ic_menu_gallery)
    // The item only names a style; its icon attributes are read from that style through the theme,
    // with DefaultMenuIconStyle when the item names none.
    @StyleRes val menuIconStyleId = getResourceId(R.styleable.my_styles_menu_icon_item_icon_style, R.style.DefaultMenuIconStyle)
    val parsedIconArray = context.theme.obtainStyledAttributes(menuIconStyleId, R.styleable.my_styles_menu_icon)
    // Kept as the raw attribute int, 0 when unset; the icon position below works the same way.
    val menuItemLineTypeFirst = getInt(R.styleable.my_styles_menu_icon_item_trailing_line, 0)
    val menuItemIconMarginLeft = getDimension(R.styleable.my_styles_menu_icon_item_icon_margin_left, .0f)
    val menuItemVerticalTextParamsMargin = getDimension(R.styleable.my_styles_menu_icon_item_text_vertical_margin, .0f)
    val menuItemIconPosition = getInt(R.styleable.my_styles_menu_icon_item_icon_position, 0)
    // Fallbacks scale with screen density: at density 2.0 this 1dp default becomes 2px, and the
    // 20dp icon size below becomes 40px.
    val menuItemOrientationLeftRightMargin = getDimension(R.styleable.my_styles_menu_icon_item_orientation_left_right_margin,1f.dpToPx(context))
    val menuItemTintColor = getResourceId(R.styleable.my_styles_menu_icon_item_line_state_color, R.color.menu_item_line_color)

    val needShowSubtitle = getBoolean(R.styleable.my_styles_menu_icon_item_show_subtitle, false)
    val menuIconItemIconBackgroundColor = getResourceId(R.styleable.my_styles_menu_icon_item_icon_background_resource_color, R.drawable.menu_icon_background)
    val menuIconItemIconTintColor = getResourceId(R.styleable.my_styles_menu_icon_item_icon_tint_color, android.R.color.white)
    val menuIconItemIconSize = getDimension(R.styleable.my_styles_menu_icon_item_icon_size, 20f.dpToPx(context))

    // Text size fallbacks go through spToPx, so they also follow the user's font scale: 20sp at
    // density 2.0 and font scale 1.15 gives 46px.
    val menuIconItemTitleMaxTextSize = getDimension(R.styleable.my_styles_menu_icon_item_title_max_text_size, 20f.spToPx(context))

    val menuIconItemTitleTextColor = getResourceId(R.styleable.my_styles_menu_icon_item_title_text_color, android.R.color.white)
    // getString gives null when the attribute is absent, and that null is passed on as the title;
    // the subtitle text behaves the same.
    val menuIconItemTitleText = getString(R.styleable.my_styles_menu_icon_item_title_text)

    val menuIconItemSubTitleMaxTextSize = getDimension(R.styleable.my_styles_menu_icon_item_subtitle_max_text_size, 16f.spToPx(context))
    val menuIconItemSubTitleTextColor = getResourceId(R.styleable.my_styles_menu_icon_item_subtitle_text_color, android.R.color.white)
    val menuIconItemSubTitleText = getString(R.styleable.my_styles_menu_icon_item_subtitle_text)

    val menuIconItemActionIconMarginEnd = getDimension(R.styleable.my_styles_menu_icon_item_action_icon_margin_end, 8f.dpToPx(context))


    // Arguments up to the literal false are positional and must stay in the constructor's
    // parameter order; only the last two are named. The font is loaded again on every parse.
    return MenuItemStyle(
        menuItemBackground.loadDrawable(context),
        menuItemBackIsSelector,
        menuItemBackgroundRippleColor.loadColorStateList(context),
        menuItemLineHeight,
        menuItemActionIcon.loadDrawable(context),
        parsedIconArray.parseShape(context),
        menuItemLineTypeFirst,
        menuItemIconMarginLeft,
        menuItemVerticalTextParamsMargin,
        menuItemIconPosition,
        menuItemOrientationLeftRightMargin,
        menuItemTintColor.loadColorStateList(context),
        needShowSubtitle,
        menuIconItemIconSize,
        menuIconItemIconBackgroundColor.loadDrawable(context),
        menuIconItemIconTintColor.loadColorStateList(context),
        menuIconItemTitleMaxTextSize,
        menuIconItemTitleTextColor.loadColorStateList(context),
        menuIconItemTitleText,
        menuIconItemSubTitleMaxTextSize,
        menuIconItemSubTitleTextColor.loadColorStateList(context),
        menuIconItemSubTitleText,
        false,

        textFont = ResourcesCompat.getFont(context, R.font.menu_item_font),
        textTopBottomMargins = menuIconItemActionIconMarginEnd,
    )
}


/**
 * Public wrapper that only delegates to the private parser.
 */
fun TypedArray.parseMenuIcon(context: Context): MenuItemStyle = parseMenuIconConfig(context)
