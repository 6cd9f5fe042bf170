/*
 * Dialog callback that finishes the stored activity and the activities beneath it with the same
 * affinity, whatever dialog triggered it.
 */
package app.dialogs

import android.app.Activity
import android.content.DialogInterface
import androidx.core.app.ActivityCompat

internal class ActivityDismissAction(
    private val activity: Activity
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) = ActivityCompat.finishAffinity(activity)
}
