package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util.openUrl
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.activities.GameActivity
import com.ixritec.common.gui.activities.LaunchActivity
import com.ixritec.common.gui.activities.SignupActivity
import com.ixritec.common.gui.activities.SplashActivity
import com.ixritec.common.gui.activities.SupportActivity
import com.ixritec.common.gui.activities.WebviewActivity

/**
 * Opens the app's screens and the outside apps (browser, mail, share) that the screens hand over
 * to.
 */
object Navigator {

    fun start(activity: Activity, intent: Intent) = activity.startActivity(intent)

    /** Leaves the welcome pages for the main part of the app, which begins with signing in. */
    fun openMain(activity: Activity) =
        activity.startActivity(Intent(activity, LaunchActivity::class.java))

    /** The account screen: pay system and game name. */
    fun openAccountScreen(activity: Activity) =
        activity.startActivity(Intent(activity, SignupActivity::class.java))

    /** The mini games (the "Ruby tasks" offerwall); the context may be the application's. */
    fun openRubyTasks(context: Context) =
        context.startActivity(GameActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** Restarts the app from its start screen, with the help screen over it when [openHelp]. */
    fun restartApp(context: Context, openHelp: Boolean) {
        val intents = mutableListOf(
            Intent(context, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        if (openHelp) intents += Intent(context, SupportActivity::class.java)
        context.startActivities(intents.toTypedArray())
    }

    /** After the update state turned idle: the start flow runs again from the launcher screen. */
    fun navigate(activity: Activity) {
        activity.startActivity(Intent(activity, LaunchActivity::class.java))
        activity.finish()
    }

    fun openUrl(context: Context, url: String?) = context.openUrl(url)

    fun openInBrowser(activity: Activity, url: String?) =
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** Lets the user send the text with an app of their choice. */
    fun share(context: Context, text: String?) =
        context.startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text),
                null
            )
        )

    /** A mail to [email] in the user's mail app, with the app's log attached when there is one. */
    fun sendEmail(context: Context, email: String?, subject: String, body: String, attachment: Uri?) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("message/rfc822")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        if (attachment != null) {
            intent.putExtra(Intent.EXTRA_STREAM, attachment).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.support_send_message)))
    }

    /** The page in the app's own web view. */
    fun openWebView(context: Context, url: String) =
        context.startActivity(Intent(context, WebviewActivity::class.java).putExtra("WEBVIEW_EXTRA_URL", url))
}
