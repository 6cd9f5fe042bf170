/*
 * Sets up an attention alert. The title is always set, but the message is added only when it is
 * non-null. A negative button showing the support_send_message text opens support through the
 * Context passed to the constructor.
 */
package app.payouts

import android.content.Context
import android.content.DialogInterface
import com.codesncoins.gimpact.R
import navigation.openSupport
import app.ui.DialogBuilder

class ErrorAlertDialog(
    private val message: String?,
    private val context: Context
) : (DialogBuilder) -> Unit {

    override operator fun invoke(builder: DialogBuilder) {
        builder.setTitleRes(R.string.main_event_attention_title)
        if (message != null) {
            builder.setMessage(message)
        }
        builder.setNegativeButton(R.string.support_send_message, SendMessageListener(context))
    }

    class SendMessageListener(
        private val context: Context
    ) : (DialogInterface) -> Unit {

        override operator fun invoke(dialog: DialogInterface) {
            context.openSupport()
        }

    }

}
