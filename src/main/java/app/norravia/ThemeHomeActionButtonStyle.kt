/*
 * Holds action button styling, where icon and backArrow are required and the other three values
 * may be null.
 */
package app.norravia

data class ThemeHomeActionButtonStyle(
    val icon: Int,
    val background: Int?,
    val padding: Int?,
    val backArrow: Int,
    val backArrowBackground: Int?
)
