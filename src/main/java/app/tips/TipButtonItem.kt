/*
 * Tip entry pairing a label with an optional action lambda.
 */
package app.tips

data class TipButtonItem(
	val text: String,
	val action: (() -> Unit)?
) : TipItem()
