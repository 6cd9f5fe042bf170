/*
 * Sets up a confirmation dialog for activating a code. When called with a DialogBuilder, it sets
 * the title and message from resources. The OK button gets a listener that sends the code id
 * stored in the view's tag to the adapter. The cancel button gets a stateless listener that does
 * nothing.
 */
package app.payouts

import android.content.DialogInterface
import android.view.View
import com.codesncoins.gimpact.R
import app.ui.DialogBuilder

class ActivationConfirmDialog(
    private val adapter: PayoutsAdapter,
    private val view: View
) : (DialogBuilder) -> Unit {

    override operator fun invoke(builder: DialogBuilder) {
        builder.setTitleRes(R.string.payouts_code_activation_confirm_title)
        builder.setMessageRes(R.string.payouts_code_activation_confirm_message)
        builder.setOkButton(ConfirmActivationListener(adapter, view))
        builder.setCancelButton(onClicked = NoOpDialogListener)
    }

    object NoOpDialogListener : (DialogInterface) -> Unit {
        override operator fun invoke(dialog: DialogInterface) {
        }
    }

    class ConfirmActivationListener(
        private val adapter: PayoutsAdapter,
        private val view: View
    ) : (DialogInterface) -> Unit {

        // The view's tag holds the code id as a string.
        override operator fun invoke(dialog: DialogInterface) {
            // If the tag is not a String, or is not a decimal long, the cast or toLong throws
            // here.
            adapter.confirmOnClick((view.tag as String).toLong())
        }

    }
}
