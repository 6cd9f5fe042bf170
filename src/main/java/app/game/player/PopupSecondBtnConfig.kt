/*
 * Immutable display settings: label text, tint colour, icon resource and a visibility flag.
 */
package app.game.player

/**
 * Omitting isVisible gives true, so configurations are visible unless stated otherwise.
 */
data class PopupSecondBtnConfig(
    val text: String,
    val backgroundTintColor: Int,
    val iconResId: Int,
    val isVisible: Boolean = true,
)
