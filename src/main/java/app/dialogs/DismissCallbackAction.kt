/*
 * Adapts a required no-argument callback to a dialog listener, ignoring the dialog passed in.
 */
package app.dialogs

import android.content.DialogInterface

internal class DismissCallbackAction(
    private val callback: () -> Unit
) : (DialogInterface) -> Unit {

    override fun invoke(it: DialogInterface) {
        callback.invoke()
    }
}
