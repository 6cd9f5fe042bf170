/*
 * Shared stateless singleton listener that does nothing, for places where a dialog listener is
 * required.
 */
package app.dialogs

import android.content.DialogInterface

internal object NoOpDismissAction : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) = Unit
}
