/*
 * BaseItem subtype with success text; its action defaults to null when omitted.
 */
package app.game.player

class SuccessItem(iconUri: String, scale: Double, animated: Boolean, val successText: String, val successAction: PopupSecondBtnConfig? = null) :
    BaseItem(iconUri, scale, animated)
