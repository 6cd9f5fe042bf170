/*
 * Dialog button callback that runs an optional callback and does nothing when it is null.
 */
package app.dialogs

import android.content.DialogInterface

internal class AttentionDismissAction(
    private val callback: (() -> Unit)?
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        callback?.invoke()
    }
}
