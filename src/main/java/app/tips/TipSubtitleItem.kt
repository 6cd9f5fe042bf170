/*
 * Subtitle tip entry; its default style overrides both text colour and background drawable,
 * resolving the colour for each instance.
 */
package app.tips

import app.util.ResourceHelper
import com.codesncoins.gimpact.R

data class TipSubtitleItem(
	val text: String,
	val itemStyle: TipItemStyle = TipItemStyle(
		textColor = ResourceHelper.getColor(R.color.account_tip_style_text_color),
		imageBackground = R.drawable.account_tip_style_background_drawable
	)
) : TipItem()
