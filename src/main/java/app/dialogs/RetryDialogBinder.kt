/*
 * Binds retry behaviour to an AlertDialog's positive button. Replacing the button's own click
 * listener stops the dialog from dismissing itself on that click. Each click runs tryAgain and
 * then dismisses the dialog quietly, without firing onDismiss.
 */
package app.dialogs

import android.app.AlertDialog
import android.view.View

internal class RetryDialogBinder(
    private val tryAgain: () -> Unit,
    private val onDismiss: (() -> Unit)?
) : (AlertDialog) -> Unit {

    /**
     * Must run after the dialog is shown, because getButton returns null before then.
     */
    override fun invoke(dialog: AlertDialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { view ->
            onRetryClicked(tryAgain, dialog, onDismiss, view)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRetryClicked(
        tryAgain: () -> Unit,
        dialog: AlertDialog,
        onDismiss: (() -> Unit)?,
        view: View
    ) {
        // tryAgain runs before the dismissal, so it starts while the dialog is still on screen.
        tryAgain.invoke()
        // Dismiss without firing the dismiss callback, then install it again
        dialog.setOnDismissListener { di -> onDismissNoOp(di) }
        dialog.dismiss()
        // Any dismiss listener set before the first retry click is replaced here, so later
        // dismissals report only onDismiss.
        dialog.setOnDismissListener { di -> invokeIfPresent(onDismiss, di) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeIfPresent(
        onDismiss: (() -> Unit)?,
        di: android.content.DialogInterface
    ) {
        onDismiss?.invoke()
    }

    @Suppress("UNUSED_PARAMETER", "EmptyFunctionBlock")
    private fun onDismissNoOp(di: android.content.DialogInterface) {
    }
}
