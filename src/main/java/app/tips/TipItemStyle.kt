/*
 * Tip styling; textColor's default is resolved at each construction, and the other fields default
 * to null.
 */
package app.tips

import app.util.ResourceHelper
import com.codesncoins.gimpact.R

data class TipItemStyle(
	val textColor: Int? = ResourceHelper.getColor(R.color.text_main_color),
	val bulletTextColor: Int? = null,
	val backgroundColor: Int? = null,
	val imageBackground: Int? = null
)
