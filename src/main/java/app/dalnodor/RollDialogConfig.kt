package app.dalnodor

import app.network2.Network2
import app.ui.DialogBuilder
import com.codesncoins.gimpact.R

/**
 * Asks to confirm the roll with the given text; on confirmation the card is rolled for the
 * callback's pay system and the result goes to its handleRollResponse.
 */
internal class RollDialogConfig(
    private val text: String,
    private val callback: BlackmarketFragment
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitleRes(R.string.blackmarket_title_label)
        dialog.setMessage(text)
        dialog.setPositiveButton(R.string.blackmarket_roll_button) {
            callback.runWhenReady {
                callback.launchRequest(
                    { Network2.buyBlackmarketItem(callback.currentPaySystem) },
                    { _, response -> callback.handleRollResponse(response) }
                )
            }
        }
        dialog.setCancelButton { }
    }
}
