/*
 * Dialog button callback like the activity-based variant, but restarting through a plain Context.
 * It restarts via Navigator when localization is available, and otherwise only shows a no-internet
 * toast.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import navigation.Navigator
import app.session.hasLocalization
import app.ui.makeToast
import com.codesncoins.gimpact.R

internal class ConnectivityDismissAction(
    private val context: Context
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        if (hasLocalization()) {
            Navigator.restartApp(context, true)
        } else {
            // Without localization this path only shows the toast, and the app keeps running
            // unchanged.
            makeToast(R.string.main_base_no_internet_message)
        }
    }
}
