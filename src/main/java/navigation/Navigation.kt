package navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.util.openUrl as openUrlIn
import com.ixritec.common.gui.activities.LaunchActivity
import com.ixritec.common.gui.activities.SupportActivity

// Screen-level shortcuts to the Navigator.

fun Context.openSupport() = startActivity(Intent(this, SupportActivity::class.java))

fun Fragment.openSupport() = requireContext().openSupport()

fun Fragment.openUrl(url: String?) = requireContext().openUrlIn(url)

/** Opens the link outside the app. */
fun Fragment.navigateTo(url: String) = requireContext().openUrlIn(url)

/** Shows a tip page (a tutorial video) in the app's web view. */
fun Fragment.showTip(url: String) = Navigator.openWebView(requireContext(), url)

fun navigateToActivityWithUrl(fragment: Fragment, url: String) = fragment.showTip(url)

/** The error dialogs' help: the app starts over with the help screen on top. */
fun navigateToHome(context: Context, openHelp: Boolean) = Navigator.restartApp(context, openHelp)

/** Starts the activity, or does nothing when no app can open the intent. */
fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}

/** Back to the start, which signs the user in again and opens the main menu. */
fun onBackToMain(fragment: Fragment) =
    fragment.startActivity(LaunchActivity.createMainMenuIntent(fragment.requireContext()))
