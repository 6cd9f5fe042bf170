/*
 * Builds and shows the app's error dialogs: plain text errors, a no-network retry prompt, a
 * connection error prompt and a warning for blocked accounts. Top-level functions build each
 * dialog with buildDialog and show it at once, while the Fragment and Activity extensions and the
 * ErrorDialogs object only pass the right context on to them. Response errors go through
 * showResponseErrors or showResultErrors, which stop silently on an unsupported-client-version
 * exception and show the blocked-account warning when an account is blocked. Any other response
 * error becomes a text dialog whose message is picked from the exception's flags.
 */
package app.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.Fragment
import api.ApiResponse
import api.meta
import api.response
import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.base.IxriTecException
import app.session.toSpanned
import http.ResponseMeta
import app.network.config.MessageFormatter
import navigation.navigateToHome
import app.session.hasLocalization
import app.session.parseResponse
import app.ui.buildDialog
import app.ui.makeToast
import app.util.getString as asString
import app.util.isNetworkConnected

// Standard error dialogs: plain messages, retry, no network and account bans.

fun createRetryOrNoInternetDialog(context: Context, tryAgain: () -> Unit, onCancel: (() -> Unit)?): AlertDialog? =
    if (!context.isNetworkConnected()) createNoInternetDialog(context, tryAgain, onCancel) else null

fun Fragment.createFragmentNoInternetDialog(tryAgain: () -> Unit, onCancel: (() -> Unit)? = null): AlertDialog =
    createNoInternetDialog(requireContext(), tryAgain, onCancel)

fun Activity.showActivityDialog(text: String, showHelp: Boolean = false): AlertDialog =
    createTextDialog(this, text, showHelp)

fun Fragment.showFragmentDialog(text: String, showHelp: Boolean = false): AlertDialog =
    createTextDialog(requireContext(), text, showHelp)

/**
 * Returns null and shows nothing when the device is online, because createRetryOrNoInternetDialog
 * builds a dialog only when there is no network.
 */
fun Fragment.showRetryDialogFragment(tryAgain: () -> Unit, onCancel: (() -> Unit)? = null): AlertDialog? =
    createRetryOrNoInternetDialog(requireContext(), tryAgain, onCancel)

/**
 * requireActivity throws if the fragment is not attached to an activity.
 */
fun Fragment.showFragmentResponseErrors(errorResponse: BaseResponse?, successResponse: BaseResponse?) {
    requireActivity().showResponseErrors(errorResponse, successResponse)
}

/**
 * The text goes through toSpanned, so markup in it is rendered. The help button appears only when
 * showHelp is true; it opens home when hasLocalization() is true and otherwise shows a no-internet
 * toast.
 */
fun createTextDialog(context: Context, text: String, showHelp: Boolean = false): AlertDialog = context.buildDialog {
    setTitleRes(R.string.main_base_error_label)
    setMessage(text.toSpanned())
    setOkButton { }
    if (showHelp) {
        setNeutralButtonText(R.string.main_menu_help_title.asString()) {
            if (hasLocalization()) navigateToHome(context, true)
            else makeToast(R.string.main_base_no_internet_message)
        }
    }
}.show()

/**
 * The positive button gets an empty listener here; tryAgain and onCancel are handed to
 * RetryDialogBinder, which is attached when the dialog is shown.
 */
fun createNoInternetDialog(context: Context, tryAgain: () -> Unit, onCancel: (() -> Unit)? = null): AlertDialog =
    context.buildDialog {
        setCanceledOnTouchOutside(false)
        setMessageRes(R.string.main_base_no_internet_message)
        setPositiveButton(R.string.main_base_try_again) { }
        setCancelButton { }
        // onCancel runs on any dismissal, including one made through the cancel button.
        setOnDismissListener { onCancel?.invoke() }
        setOnShowListener(RetryDialogBinder(tryAgain, onCancel))
    }.show()

/**
 * The version checks come first, so an unsupported-client-version response never shows a dialog,
 * even when the account is also blocked. A block on the error response counts only if
 * hasException() is true, while the success response's flag counts on its own.
 */
fun Activity.showResponseErrors(errorResponse: BaseResponse?, successResponse: BaseResponse?) {
    if (errorResponse?.exception?.isUnsupportedClientVersion == true) return
    if (successResponse?.exception?.isUnsupportedClientVersion == true) return
    val isBlocked = (errorResponse?.hasException() == true && errorResponse.exception?.isBlocked == true)
            || successResponse?.exception?.isBlocked == true
    if (!isBlocked) {
        // For example, an error response whose exception has isLimitExceeded, with no success
        // exception, shows the accounts-limit message.
        createTextDialog(this, messageFromResponses(errorResponse, successResponse))
        return
    }
    // Blocked accounts get a warning that closes the activity
    buildDialog {
        setTitleRes(R.string.main_base_warning_label)
        setMessage(MessageFormatter.formatBanAccount())
        setPositiveButton(R.string.main_base_exit, SecondActivityDismissAction(this@showResponseErrors))
        setOnDismissListener(SecondActivityCloseAction(this@showResponseErrors))
        setNeutralButtonText(R.string.main_menu_help_title.asString(), SecondConnectivityAction(this@showResponseErrors))
    }.show()
}

/**
 * Same flow as showResponseErrors, but the success response is parsed from meta.rawResponse and
 * the error response is result.response. A null result blocks nothing and ends in a text dialog
 * with the no-internet message.
 */
fun Activity.showResultErrors(result: ApiResponse<out BaseResponse>?) {
    val successResponse = (result?.meta?.rawResponse)?.let { parseResponse(it) }
    val errorResponse = result?.response

    if (result?.response?.exception?.isUnsupportedClientVersion == true) return
    if (successResponse?.exception?.isUnsupportedClientVersion == true) return

    val isBlocked = (result?.response?.hasException() == true && errorResponse?.exception?.isBlocked == true)
            || successResponse?.exception?.isBlocked == true
    if (!isBlocked) {
        createTextDialog(this, messageFromResponse(result))
        return
    }
    // Blocked accounts get a warning that closes the activity
    buildDialog {
        setTitleRes(R.string.main_base_warning_label)
        setMessage(MessageFormatter.formatBanAccount())
        setPositiveButton(R.string.main_base_exit, ActivityDismissAction(this@showResultErrors))
        setOnDismissListener(ActivityCloseAction(this@showResultErrors))
        setNeutralButtonText(R.string.main_menu_help_title.asString(), ConnectivityActivityDismissAction(this@showResultErrors))
    }.show()
}

/**
 * When both responses carry exceptions, the success response's exception is used. When neither
 * does, the generic no-internet text is returned.
 */
private fun messageFromResponses(errorResponse: BaseResponse?, successResponse: BaseResponse?): String {
    if (successResponse?.hasException() == true || errorResponse?.hasException() == true) {
        return messageFromException(successResponse?.exception ?: errorResponse!!.exception!!)
    }
    return R.string.main_base_no_internet_message.asString()
}

private fun messageFromResponse(result: ApiResponse<out BaseResponse>?): String =
    messageFromResult(result?.response, result?.meta)

private fun messageFromResult(errorResponse: BaseResponse?, meta: ResponseMeta?): String {
    // rawResponse is parsed here on its own, apart from any parse the caller has done.
    val successResponse = (meta?.rawResponse)?.let { parseResponse(it) }
    return messageFromResponses(errorResponse, successResponse)
}

/**
 * The first matching flag wins, so a ban outranks emulator or fraud, and both outrank the limit.
 * For emulator or fraud, an expireTime gives a temporary-ban message, and without one the message
 * is device-not-supported.
 */
private fun messageFromException(exception: IxriTecException): String = when {
    exception.isBanned -> MessageFormatter.formatBanAccount()
    exception.isEmulatorOrFraud -> {
        exception.expireTime?.let { MessageFormatter.formatBanTemporary(it.toLong()) }
            ?: MessageFormatter.formatDeviceNotSupported()
    }
    exception.isLimitExceeded -> MessageFormatter.formatAccountsLimit()
    else -> R.string.main_base_no_internet_message.asString()
}

/**
 * Connectivity is read once, at build time: offline gives the no-internet text, and online gives
 * the Google auth message plus a help button. Cancelling calls onCancel, and try again calls
 * onTryAgain.
 */
fun createConnectionErrorDialog(context: Context, onTryAgain: () -> Unit, onCancel: () -> Unit): AlertDialog {
    val isNetworkConnected = context.isNetworkConnected()
    val resourceId = if (!isNetworkConnected) R.string.main_base_no_internet_message else R.string.auth_error_google_message
    return context.buildDialog {
        setTitle(R.string.auth_error_title.asString())
        setMessage(resourceId.asString())
        setCancelable(true)
        setOnCancelListener(DismissCallbackAction(onCancel))
        setPositiveButtonText(R.string.main_base_try_again.asString()) { onTryAgain() }
        if (isNetworkConnected) {
            setNeutralButtonText(R.string.main_menu_help_title.asString(), ConnectivityDismissAction(context))
        }
    }.show()
}

/**
 * The dialogs above as the screens and the network layer call them.
 */
object ErrorDialogs {
    /**
     * These wrappers use the defaults: no help button and no onCancel.
     */
    fun showResultErrors(activity: Activity, result: ApiResponse<out BaseResponse>?) =
        activity.showResultErrors(result)

    fun showActivityDialog(activity: Activity, text: String): AlertDialog = activity.showActivityDialog(text)

    fun showContextDialog(context: Context, text: String): AlertDialog = createTextDialog(context, text)

    fun showNoInternetDialog(context: Context, tryAgain: () -> Unit): AlertDialog =
        createNoInternetDialog(context, tryAgain)

    /**
     * Returns null, with no dialog, when the device is online.
     */
    fun showRetryDialogFragment(fragment: Fragment, tryAgain: () -> Unit): AlertDialog? =
        fragment.showRetryDialogFragment(tryAgain)

    fun createConnectionErrorDialog(context: Context, onTryAgain: () -> Unit, onCancel: () -> Unit): AlertDialog =
        app.dialogs.createConnectionErrorDialog(context, onTryAgain, onCancel)
}
