/*
 * Sets the text of an alert dialog's negative button to the platform dark gray color, resolved
 * through ResourceHelper.
 */
package app.dalnodor

import android.app.AlertDialog
import android.content.DialogInterface
import app.util.ResourceHelper

internal object NegativeButtonColorizer : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ResourceHelper.getColor(android.R.color.darker_gray))
    }
}
