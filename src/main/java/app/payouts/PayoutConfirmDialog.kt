/*
 * Sets up a payout confirmation dialog that shows a message supplied by the caller. OK calls the
 * adapter's receiveOnClick. The negative button calls goToAccountClick and then logs an event.
 * Both listeners hold only the adapter, so all work after a choice goes through PayoutsAdapter.
 */
package app.payouts

import app.util.logEvent
import android.content.DialogInterface
import com.codesncoins.gimpact.R
import app.ui.DialogBuilder

class PayoutConfirmDialog(
    private val message: String,
    private val adapter: PayoutsAdapter
) : (DialogBuilder) -> Unit {

    override operator fun invoke(builder: DialogBuilder) {
        builder.setTitleRes(R.string.payouts_confirm_payout_title)
        builder.setMessage(message)
        builder.setOkButton(PayoutCallbackListener(adapter))
        builder.setNegativeButton(R.string.main_go_to_account_screen, AccountScreenListener(adapter))
    }

    class PayoutCallbackListener(
        private val adapter: PayoutsAdapter
    ) : (DialogInterface) -> Unit {

        override operator fun invoke(dialog: DialogInterface) {
            adapter.receiveOnClick()
        }

    }

    class AccountScreenListener(
        private val adapter: PayoutsAdapter
    ) : (DialogInterface) -> Unit {

        override operator fun invoke(dialog: DialogInterface) {
            adapter.goToAccountClick()
            // Logged after the adapter call, so the event is recorded only if goToAccountClick
            // returns without throwing.
            logEvent("Show Events Account")
        }

    }

}
