/*
 * Builds a menu row as a ConstraintLayout. The row holds a square icon, an action image, a title
 * and subtitle stacked beside the icon, and an optional divider, all set by a MenuItemStyle.
 * Construction parses a style from the TypedArray and hands it to setStyle. setStyle compares the
 * incoming style with the current one: a change in either max text size recreates the views, any
 * difference flagged by isSameLayout rebuilds constraints and children, and the visual properties
 * are reapplied on every call before the new style is stored. The held style object is shared
 * state: the text setters write into it, and getStyle returns that same instance.
 */
package app.attrs

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ImageViewCompat
import app.autosize.BatchTextView
import app.drawable.DrawableBuilder
import kotlin.math.roundToInt

class MenuItemView(context: Context, styleTypedArray: TypedArray) : ConstraintLayout(context){
    /**
     * Holds every value that drives the row. titleText and subtitleText are var so the text
     * setters can update the held instance in place; the other fields change only when a new style
     * is passed to setStyle.
     */
    data class MenuItemStyle(
        val itemBackground: Drawable? = null,
        val itemBackgroundRipple: Boolean = false,
        val itemBackgroundRippleColor: ColorStateList? = null,
        val itemStartEndPaddings: Int = 0,
        val iconSrc: Drawable? = null,
        val iconStyle: MenuIconView.MenuIconStyle? = null,
        val iconPosition: Int = 0,
        val iconStartMargin: Float = 0f,
        val iconTopBottomMargins: Float = 0f,
        val dividerType: Int = 0,
        val dividerSize: Float = 0f,
        val dividerColor: ColorStateList? = null,
        val isInsideCard: Boolean = false,
        val actionMargins: Float = 0f,
        val actionDrawable: Drawable? = null,
        val actionTintColor: ColorStateList? = null,
        val titleMaxTextSize: Float = 0f,
        val titleTextColor: ColorStateList? = null,
        var titleText: String? = null,
        val subtitleMaxTextSize: Float = 0f,
        val subtitleTextColor: ColorStateList? = null,
        var subtitleText: String? = null,
        val subtitleHide: Boolean = false,
        val textFont: Typeface? = null,
        val textTopBottomMargins: Float = 0f
    )

    /**
     * Starts at defaults, so the first setStyle call compares the parsed style against zero sizes,
     * position 0 and null values.
     */
    private var style: MenuItemStyle = MenuItemStyle()
    /**
     * Inner layout that holds the children when the style is inside a card; it is null otherwise,
     * and code falls back to this view through ?: this.
     */
    private var container: ConstraintLayout? = null
    private var cardView: CardView? = null

    //Views
    private lateinit var icon: MenuIconView
    private lateinit var action: ImageView
    /**
     * Rebuilt on each layout build, and null when dividerType is 0.
     */
    private var dividerView: View? = null
    private lateinit var title: BatchTextView
    private lateinit var subtitle: BatchTextView

    private var subtitleText: CharSequence = ""
    private var titleText: CharSequence = ""

    companion object

    // True when the layout has to be rebuilt to go from src to dstn
    fun isSameLayout(src: MenuItemStyle, dstn: MenuItemStyle): Boolean{
        // Text size changes are included, so views recreated by createViews are always placed by a
        // rebuild. The subtitle term fires only when the text goes from non-blank to blank, not
        // the reverse.
        return hasIconSizeChanged(src, dstn) || src.iconPosition != dstn.iconPosition || src.iconStartMargin != dstn.iconStartMargin ||
                src.iconTopBottomMargins != dstn.iconTopBottomMargins || src.dividerType != dstn.dividerType || src.dividerSize != dstn.dividerSize ||
                src.isInsideCard != dstn.isInsideCard || src.actionMargins != dstn.actionMargins || src.textTopBottomMargins != dstn.textTopBottomMargins ||
                src.subtitleHide != dstn.subtitleHide || (!src.subtitleText.isNullOrBlank() && dstn.subtitleText.isNullOrBlank())
    }

    fun hasIconSizeChanged(src: MenuItemStyle, dstn: MenuItemStyle): Boolean {
        // Compares only the title and subtitle max text sizes. These feed the auto-size configs
        // built in createViews, so a change needs new views.
        return src.titleMaxTextSize != dstn.titleMaxTextSize || src.subtitleMaxTextSize != dstn.subtitleMaxTextSize
    }



    init {
        val menuItemStyle = styleTypedArray.parseMenuIcon(context)
        // Runs the same path as later style changes, comparing against the default style held in
        // the field.
        setStyle(menuItemStyle)
    }


    //Public methods
    fun setTitleText(value: CharSequence) {
        this.titleText = value
        title.text = value
        // Also written into the held style, because applyStyleViews sets title.text from
        // style.titleText and would otherwise restore older text.
        this.style.titleText = value.toString()
    }


    fun setSubtitleText(value: CharSequence) {
        this.subtitleText = value
        subtitle.text = value
        this.style.subtitleText = value.toString()
        // The margins are recomputed after style.subtitleText is already blank, so
        // updateTextMargins hands the bottom margin to the title. For example, with
        // textTopBottomMargins 8, the 8 pixels move from the subtitle to the title.
        if (value.isNullOrBlank()){
            if (subtitle.visibility == View.VISIBLE){
                updateTextMargins(this.style)
            }
        }
        // Hidden when the text is blank, or when the style hides subtitles whatever the text.
        subtitle.goneIf(value.isNullOrBlank() || this.style.subtitleHide)
    }




    fun getTitleText(): CharSequence {
        // Reads from the view, not the titleText field. applyStyleViews updates only the view, so
        // the view holds the text last shown.
        return title.text
    }

    fun getSubtitleText(): CharSequence {
        return subtitle.text
    }

    fun setStyle(value: MenuItemStyle) {
        // Check if we need to recreate the views
        if (hasIconSizeChanged(this.style, value)){
            createViews(value)
        }

        if (isSameLayout(this.style, value)) {
            buildLayout(value)
        }

        // Update common aspects and basic properties
        applyStyleViews(value)
        // Stored last so both checks above compare the old style against the new one.
        this.style = value
    }

    fun getStyle(): MenuItemStyle{
        return this.style
    }





    // Layout builders
    private fun buildLayout(style: MenuItemStyle) {

        // Optional card wrapper
        this.container?.removeAllViews()
        // Detaching everything lets the same child views be added to a new parent below; Android
        // refuses to add a view that still has a parent.
        this.removeAllViews()
        this.cardView = null
        this.container = null
        if (style.isInsideCard) {
            val context = this.context
            this.cardView = CardView(context).apply {
                // The card and the inner container both fill this view, and both use the same 60
                // dp minimum as the container below.
                minimumHeight = dpToPx(60f, context).roundToInt()
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            val container = ConstraintLayout(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            this.container = container
            this.addView(cardView)
            this.cardView?.addView(container)
        }
        val container = this.container ?: this
        isClickable = true
        isFocusable = true


        container.minimumHeight = dpToPx(60f, context).roundToInt()
        // Any iconPosition other than 0 puts the icon on the end side.
        val isLeftPosition = style.iconPosition == 0

        // 1) ICON_VIEW (0):
        icon.layoutParams = LayoutParams(0, 0).apply {
            if (isLeftPosition) {
                startToStart = ConstraintSet.PARENT_ID
                setMargins(style.iconStartMargin.roundToInt(), style.iconTopBottomMargins.roundToInt(), 0, style.iconTopBottomMargins.roundToInt())
            } else {
                endToEnd = ConstraintSet.PARENT_ID
                setMargins(0,  style.iconTopBottomMargins.roundToInt(), style.iconStartMargin.roundToInt(), style.iconTopBottomMargins.roundToInt())
            }
            topToTop = ConstraintSet.PARENT_ID
            bottomToBottom = ConstraintSet.PARENT_ID
            // With zero width and height and its top and bottom pinned to the parent, the 1:1
            // ratio makes the icon square. Its side is the row height minus both margins: a
            // 60-pixel row with 8-pixel margins gives a 44-pixel icon.
            dimensionRatio = "1:1"
        }

        // 2) ACTION_ICON (1) :
        action.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, 0).apply {
            topToTop = ConstraintSet.PARENT_ID
            bottomToBottom = ConstraintSet.PARENT_ID
            endToEnd = ConstraintSet.PARENT_ID
            // Height is 36% of the parent, for example 36 pixels in a 100-pixel row. The width
            // follows the drawable because createViews sets adjustViewBounds.
            matchConstraintPercentHeight = 0.36f
            val marginAction = style.actionMargins.roundToInt()
            this.setMargins(marginAction, marginAction, marginAction, marginAction)
        }
        // Hidden when the icon sits on the end side; there the text is constrained against the
        // icon, not the action.
        action.hideIf(style.iconPosition == 1, true)

        // 3) TITLE_TEXT_VIEW: Constraints chain (dynamic margins)
        title.layoutParams = LayoutParams(0, 0).apply {
            if (isLeftPosition) {
                startToEnd = icon.id
                endToStart = action.id
            } else {
                startToStart = ConstraintSet.PARENT_ID
                endToStart = icon.id
            }
            topToTop = icon.id
            bottomToTop = subtitle.id
            // Title and subtitle form a vertical chain between the icon's top and bottom. With
            // equal weights of 1, each gets half of that height when both are shown.
            verticalWeight = 1f
        }

        // 4) SUBTITLE_TEXT_VIEW: Constraints chain (dynamic margins)
        subtitle.layoutParams = LayoutParams(0, 0).apply {
            if (isLeftPosition) {
                startToEnd = icon.id
                endToStart = action.id
            } else {
                startToStart = ConstraintSet.PARENT_ID
                endToStart = icon.id
            }
            topToBottom = title.id
            bottomToBottom = icon.id
            verticalWeight = 1f
        }
        // Must come after both params objects are assigned, because updateTextMargins casts and
        // edits them in place.
        updateTextMargins(style)

        dividerView = null
        if (style.dividerType != 0) {
            dividerView = View(context).apply {
                id = View.generateViewId()
                if (style.dividerType == 1){
                    //VERTICAL_DIVIDER (1): Create dynamically with style.dividerSize
                    layoutParams = LayoutParams(
                        style.dividerSize.roundToInt(),
                        LayoutParams.MATCH_CONSTRAINT
                    ).apply {
                        topToTop = icon.id
                        bottomToBottom = icon.id
                        if (isLeftPosition) {
                            // On the start side the line lies over the icon's end edge; on the end
                            // side it sits just before the icon's start.
                            endToEnd = icon.id
                        } else {
                            endToStart = icon.id
                        }
                    }
                } else if (style.dividerType == 2){
                    //HORIZONTAL_DIVIDER (2): Create dynamically with style.dividerSize
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        style.dividerSize.roundToInt()
                    ).apply {
                        // Spans the full width along the bottom of the container.
                        bottomToBottom = ConstraintSet.PARENT_ID
                    }
                }
            }
        }

        // Remove all children and add them back
        container.removeAllViews()
        // Adding order sets drawing order, so the divider, added last, draws above the other
        // views. listOfNotNull drops the divider when none was built.
        listOfNotNull(icon, action, title, subtitle, dividerView).forEach{
            container.addView(it)
        }
    }

    private fun createViews(style: MenuItemStyle) {
        val context = this.context

        // ICON_VIEW
        this.icon = MenuIconView(context, style.iconStyle!!).apply {
            id = View.generateViewId()
        }

        // ACTION_ICON
        this.action = ImageView(context).apply {
            id = View.generateViewId()
            adjustViewBounds = true
            this.hideIf(style.iconPosition == 1, true)
        }

        // TITLE_TEXT_VIEW — Dynamic text size
        val titleShape = createRoundedShape(style.titleMaxTextSize, 10f.spToPx(context), 4f.spToPx(context))
        // Both text views use a 10 sp step and a 4 sp corner value, converted to pixels, together
        // with the style's max text size.
        this.title = BatchTextView(context, 0, style.titleMaxTextSize, titleShape).apply {
            id = View.generateViewId()
        }

        // SUBTITLE_TEXT_VIEW — Dynamic text size
        val subtitleShape = createRoundedShape(style.subtitleMaxTextSize, 10f.spToPx(context), 4f.spToPx(context))
        this.subtitle = BatchTextView(context, 1, style.subtitleMaxTextSize, subtitleShape).apply {
            id = View.generateViewId()
        }

    }

    private fun applyStyleViews(style: MenuItemStyle) {
        // Background and padding go on the inner container when inside a card, so they sit within
        // the card.
        val target = container ?: this
        target.background = DrawableBuilder()
            .applyDrawable(style.itemBackground)
            .ripple(style.itemBackgroundRipple)
            .applyTintList(style.itemBackgroundRippleColor)
            .build()

        //Background Paddings
        target.setPadding(style.itemStartEndPaddings, 0, style.itemStartEndPaddings, 0)

        // ICON_VIEW
        style.iconStyle?.run { icon.style = this }
        // The copy replaces the drawable from iconStyle on every apply, with null when no iconSrc
        // is set.
        icon.style = icon.style.copy(iconDrawable = style.iconSrc)

        // VERTICAL_DIVIDER (1) / HORIZONTAL_DIVIDER (2)
        dividerView?.background = DrawableBuilder()
            .asSquare()
            .applyIconTint(style.dividerColor)
            .build()

        // ACTION_ICON
        action.setImageDrawable(style.actionDrawable)
        action.imageTintList = style.actionTintColor
        ImageViewCompat.setImageTintList(action, style.actionTintColor)

        // TITLE_TEXT_VIEW
        styleTextView(title, style.textFont)
        title.setTextColor(style.titleTextColor)
        title.isAllCaps = true
        // Reads the typeface just set by styleTextView, so bold is layered on the style font.
        // Calling styleTextView afterwards would replace it.
        title.setTypeface(title.typeface, Typeface.BOLD)
        // Letter spacing is in ems, so 0.0625 adds one sixteenth of the text size between letters.
        title.letterSpacing = 0.0625f
        // Resets the shown text from the style, which the text setters keep in step.
        title.text = style.titleText

        // SUBTITLE_TEXT_VIEW
        styleTextView(subtitle, style.textFont)
        subtitle.setTextColor(style.subtitleTextColor)
        subtitle.text = style.subtitleText
        subtitle.goneIf(style.subtitleText.isNullOrBlank() || style.subtitleHide)

    }


    private fun updateTextMargins(style: MenuItemStyle) {
        val isLeftPosition = style.iconPosition == 0
        // Example with textTopBottomMargins 8: with a visible subtitle, the title gets top 8 and
        // bottom 0 and the subtitle gets bottom 8. With the subtitle hidden or blank, the title
        // gets both.
        val marginBottom = if (style.subtitleText.isNullOrBlank() || style.subtitleHide) {
            style.textTopBottomMargins.roundToInt() // Without a visible subtitle, the title keeps the bottom margin
        } else {
            0 // With a visible subtitle, the subtitle carries the bottom margin
        }

        val titleParams = title.layoutParams as LayoutParams
        val subtitleParams = subtitle.layoutParams as LayoutParams

        // 12 dp separates the text from the icon on the start side. In end position the same gap
        // is also set on the end side, against the icon.
        if (isLeftPosition) {
            titleParams.setMargins(dpToPx(12f, context).roundToInt(), style.textTopBottomMargins.roundToInt(), 0, marginBottom  )
            subtitleParams.setMargins(dpToPx(12f, context).roundToInt(), 0, 0, style.textTopBottomMargins.roundToInt())
        } else {
            titleParams.setMargins( dpToPx(12f, context).roundToInt(), style.textTopBottomMargins.roundToInt(), dpToPx(12f, context).roundToInt(), marginBottom  )
            subtitleParams.setMargins( dpToPx(12f, context).roundToInt(), 0,  dpToPx(12f, context).roundToInt(), style.textTopBottomMargins.roundToInt() )
        }

    }


    // Reusable methods to match XML properties
    private fun styleTextView(view: BatchTextView, defaultFont: Typeface?) {
        view.ellipsize = TextUtils.TruncateAt.MARQUEE
        view.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        // Together with marquee ellipsizing, this keeps each text on one line, vertically centred
        // and aligned to the start.
        view.isSingleLine = true
        view.typeface = defaultFont
    }



    // Builds the auto-size configuration of a text view
    private fun createRoundedShape(minTextSize: Float, stepSize: Float, cornerRadius: Float): BatchTextView.AutoSizeConfig {
        // toInt truncates the float pixel values, so 10.7 becomes 10. The remaining arguments are
        // fixed at 1 and an empty array.
        return BatchTextView.AutoSizeConfig(stepSize.toInt(), minTextSize.toInt(), 1, cornerRadius.toInt(), intArrayOf())
    }






}
