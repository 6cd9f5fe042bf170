/*
 * Extends BaseItem with a successText string, passing iconUri, scale and boolean through.
 */
package app.game.player

class ProgressSuccess(
    iconUri: String, scale: Double, boolean: Boolean, val successText: String
) : BaseItem(iconUri, scale, boolean)
