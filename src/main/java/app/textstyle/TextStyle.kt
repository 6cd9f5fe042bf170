/*
 * Holds alignment, size and bold flag for text, with fixed percent suffix and black color.
 */
package app.textstyle

import android.graphics.Color
import android.graphics.Paint

class TextStyle(
        val align: Paint.Align?,
        val size: Float,
        val bold: Boolean
) {
        val suffix: String = "%"
        val color: Int = Color.BLACK
}
