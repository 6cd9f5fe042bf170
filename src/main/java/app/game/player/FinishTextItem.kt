/*
 * BaseItem subtype adding finish text and an optional PopupSecondBtnConfig action.
 */
package app.game.player

class FinishTextItem(iconUri: String, scale: Double, animated: Boolean, val finishText: String, val finishAction: PopupSecondBtnConfig?) :
    BaseItem(iconUri, scale, animated)
