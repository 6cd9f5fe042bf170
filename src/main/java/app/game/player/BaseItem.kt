/*
 * Sealed base holding the icon URI, scale and private animation flag its subclasses pass up.
 */
package app.game.player

sealed class BaseItem(val iconUri: String, val scale: Double, private val animated: Boolean)
