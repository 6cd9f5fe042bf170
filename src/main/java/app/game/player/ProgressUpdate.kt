/*
 * Extends BaseItem with progressText and an optional PopupSecondBtnConfig progressState.
 */
package app.game.player

class ProgressUpdate(
    iconUri: String, scale: Double, boolean: Boolean, val progressText: String, val progressState: PopupSecondBtnConfig?
) : BaseItem(iconUri, scale, boolean)
