/*
 * Gathers the app's theme settings into one immutable value by combining plain Int fields with the
 * nested style classes, such as AccountPoints, TransactionStyle and ThemeHomeActionButtonStyle.
 */
package app.norravia

/**
 * Every field is non-null, so each nested style must exist when a ThemeObject is built, and the
 * generated copy lets callers change single fields.
 */
data class ThemeObject(
    val progressBarColor: Int,
    val promotionBackgroundColor: Int,
    val logo: Int,
    val themeBackground: ThemeBackground,
    val tabStyle: TabStyle,
    val textStyle: ThemeTextStyle,
    val homeActionButtonStyle: ThemeHomeActionButtonStyle,
    val closeBtnImage: Int,
    val themeHeader: ThemeHeader,
    val transactionsNoDataImage: Int,
    val accountPoints: AccountPoints,
    val accountHeader: AccountHeader,
    val offerFilters: OfferFilters,
    val adItem: AdItemStyle,
    val surveyItemStyle: SurveyItemStyle,
    val offerItemStyle: OfferItemStyle,
    val sortFiltersLayout: Int,
    val offerDetailsLayout: Int,
    val searchStyle: SearchStyle,
    val featuredItemStyle: FeaturedItemStyle,
    val transactionStyles: TransactionStyle,
    val placeholderDrawable: Int,
    val statusLabel: StatusLabel
)
