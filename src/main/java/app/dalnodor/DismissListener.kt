/*
 * Dismiss callback that ignores its dialog and takes no action.
 */
package app.dalnodor

import android.content.DialogInterface

internal object DismissListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {}
}
