/*
 * Image tip entry whose default style adds a background drawable to the base text colour.
 */
package app.tips

import com.codesncoins.gimpact.R

data class TipImageItem(
	val imageUrl: String,
	val itemStyle: TipItemStyle = TipItemStyle(
		imageBackground = R.drawable.account_tip_style_background_drawable
	)
) : TipItem()
