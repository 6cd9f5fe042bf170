/*
 * Builds and shows alert dialogs through the buildDialog extension. Each function returns the
 * dialog already shown, so callers can keep it and dismiss it later. The OK button runs the
 * optional onDismiss callback, and a missing callback is allowed.
 */
package app.dialogs

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.buildDialog
import com.codesncoins.gimpact.R

/**
 * requireContext throws if the fragment is not attached, so call this only while it is attached.
 */
fun Fragment.showFragmentAlert(message: String?,
                               onDismiss: (() -> Unit)? = null
): AlertDialog = showAttentionDialog(requireContext(), message, onDismiss)

fun showRateAppDialog(context: Context,
                      message: String?,
                      onDismiss: (() -> Unit)? = null
): AlertDialog {
    return context.buildDialog {
        setTitleRes(R.string.main_event_congratulations_title)
        // A null message leaves the dialog with only its title and buttons.
        if (message != null) {
            setMessage(message)
        }
        setOkButton(RateDismissAction(onDismiss))
        // The negative button carries the rate-app label and opens the store link with the same
        // context used to build the dialog.
        setNegativeButton(R.string.main_event_rate_app_message, RateOpenStoreAction(context))
    }.show()
}

/**
 * Same shape as the rate dialog, but with an attention title and only an OK button.
 */
fun showAttentionDialog(context: Context,
                        message: String?,
                        onDismiss: (() -> Unit)? = null
): AlertDialog {
    return context.buildDialog {
        setTitleRes(R.string.main_event_attention_title)
        if (message != null) {
            setMessage(message)
        }
        setOkButton(AttentionDismissAction(onDismiss))
    }.show()
}
