package app.norravia

/** How a theme paints the offerwall's background. */
enum class BackgroundType { SOLID, GRADIENT }

/** The main screen's background: a gradient drawable or a solid colour (colour resources). */
data class ThemeBackground(val backgroundType: BackgroundType, val gradientColor: Int?, val solidColor: Int?)

/** The home tabs: text colours, tab and strip backgrounds, font, top inset and side spacing. */
data class TabStyle(
    val normalColorRes: Int,
    val selectedColorRes: Int,
    val tabBackgroundRes: Int,
    val fontRes: Int,
    val backgroundRes: Int,
    val dimenRes: Int?,
    val hasSpacing: Boolean,
)

/** The text colour of the loading screen. */
data class ThemeTextStyle(val textColor: Int)

/** The main screen's header background, if the theme has one. */
data class ThemeHeader(val backgroundRes: Int?)

/** The profile's subtitle and status texts. */
data class AccountHeader(
    val subtitleFontRes: Int,
    val subtitleTextSize: Int,
    val subtitleTextColor: Int,
    val statusFontRes: Int,
    val statusTextSize: Int,
    val statusTextColor: Int,
    val subtitlePaddingTop: Int?,
)

/** The sort filters: spinner row layout, popup background, icon and the lists' side padding. */
data class OfferFilters(val spinnerLayout: Int, val popupBackground: Int, val thumbnailRes: Int, val horizontalPadding: Int?)

/** The ads list: row layout and side padding. */
data class AdItemStyle(val layoutRes: Int, val horizontalPadding: Int?)

/** The surveys list: layouts of the first and later rows, and the timer and currency backgrounds. */
data class SurveyItemStyle(
    val firstLayoutId: Int,
    val secondLayoutId: Int,
    val hiddenVisibility: Int,
    val backgroundId: Int,
    val highlightBackgroundId: Int,
    val currencyBackgroundId: Int,
)

/** The row layout of an offer in the offers and search lists. */
data class OfferItemStyle(val itemLayout: Int)

/** The search screen: background, side padding and the header layout. */
data class SearchStyle(val backgroundRes: Int, val paddingRes: Int?, val headerLayout: Int)

/** The row layout of a featured offer. */
data class FeaturedItemStyle(val layoutRes: Int)

/** Status labels take their colours from [ServiceLocator.backgroundColors] and [ServiceLocator.textColors]. */
class StatusLabel
