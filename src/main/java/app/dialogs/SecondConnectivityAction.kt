/*
 * Dialog button callback that restarts the app from the stored activity when localization is
 * available. Otherwise it shows a no-internet toast instead.
 */
package app.dialogs

import android.app.Activity
import android.content.DialogInterface
import navigation.Navigator
import app.session.hasLocalization
import app.ui.makeToast
import com.codesncoins.gimpact.R

internal class SecondConnectivityAction(
    private val activity: Activity
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        if (hasLocalization()) {
            Navigator.restartApp(activity, true)
        } else {
            // This path neither restarts nor finishes anything, so the user stays where they are.
            makeToast(R.string.main_base_no_internet_message)
        }
    }
}
