package app.util

import android.app.Activity
import android.widget.ImageView
import app.ui.buildDialog
import com.codesncoins.gimpact.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import navigation.openSupport

/**
 * Screen helpers of the sign-in screen: help, the Google services error and the account picture.
 */
object UiHelper {

    fun openHelp(activity: Activity) = activity.openSupport()

    /** Tells the user that Google sign-in is unavailable (the services' error code); closing it runs onClosed. */
    fun showGoogleErrorDialog(activity: Activity, errorCode: Int, requestCode: Int, onClosed: () -> Unit) {
        activity.buildDialog {
            setTitleRes(R.string.auth_error_title)
            setMessage(ResourceHelper.getString(R.string.auth_error_google_message) + " ($errorCode)")
            setOkButton { }
            setOnDismissListener { onClosed() }
        }.show()
    }

    /** Loads the picture into the view; onLoaded runs when it is shown or failed to load. */
    fun loadImage(imageView: ImageView, url: String, onLoaded: () -> Unit) {
        Picasso.get().load(url).into(imageView, object : Callback {
            override fun onSuccess() = onLoaded()

            override fun onError(e: Exception?) = onLoaded()
        })
    }
}
