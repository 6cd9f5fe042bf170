package RalteVel

import kotlin.math.roundToInt

/** Pixel arithmetic for the menu's views. */
object MathHelper {
    /** The nearest whole pixel. */
    fun roundToPx(px: Float): Int = px.roundToInt()
}
