/*
 * Groups the styling values for transaction cards, their requirement items and the empty state
 * into one immutable data class.
 */
package app.norravia

/**
 * Only headerGapColor and headerGapHeight may be null, and the other twelve values must always be
 * supplied.
 */
data class TransactionStyle(
    val headerGapColor: Int?,
    val headerGapHeight: Int?,
    val simpleCardLayout: Int,
    val multiStepCardLayout: Int,
    val statusFontFamily: Int,
    val arrowUpDrawable: Int,
    val arrowDownDrawable: Int,
    val requirementItemLayout: Int,
    val requirementCircleChecked: Int,
    val requirementCircleUnchecked: Int,
    val noActivityTitleColor: Int,
    val noActivityDescriptionColor: Int,
    val noActivityTitleFontFamily: Int,
    val noActivityDescriptionFontFamily: Int
)
