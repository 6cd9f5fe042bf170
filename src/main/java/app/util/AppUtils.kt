/*
 * Android helpers for bitmap scaling, orientation checks, keyboard hiding, network state, opening
 * links and the clipboard, written as extension functions and properties. The AppUtils object
 * wraps some of them with explicit receiver arguments. makeNewIntent builds its intent on the
 * shared application context toolsAppContext, and getLogFileUri-style global context use appears
 * here only there.
 */
package app.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.ui.makeToast
import java.util.Locale
import timber.log.Timber
import tools.defaultToastMessageId
import com.ixritec.common.gui.IxriTecApplication.Companion.context as toolsAppContext

/**
 * Scales to targetWidth while keeping the aspect ratio, then crops the top-left targetWidth by
 * targetHeight region. For example, 1000x2000 with a 500x800 target scales to 500x1000 and is
 * cropped to 500x800. If the scaled height is smaller than targetHeight, createBitmap throws and
 * the original unscaled bitmap is returned.
 */
fun BitmapDrawable.scaleBitmap(targetWidth: Int, targetHeight: Int): Bitmap {
    val bitmap = bitmap
    val scaledBitmap = Bitmap.createScaledBitmap(
        bitmap,
        targetWidth,
        (bitmap.height * targetWidth.toDouble() / bitmap.width).toInt(),
        true
    )
    Timber.d(
        "scale bitmap: (%s, %s) -> (%s, %s). Display: (%s, %s)",
        bitmap.width,
        bitmap.height,
        scaledBitmap.width,
        scaledBitmap.height,
        targetWidth,
        targetHeight
    )
    return try {
        Bitmap.createBitmap(scaledBitmap, 0, 0, targetWidth, targetHeight)
    } catch (ex: Exception) {
        bitmap
    }
}

val Activity.isPortrait: Boolean
    get() = resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

val Fragment.isFragmentPortrait: Boolean
    get() = activity!!.isPortrait

val Activity.isLandscape: Boolean
    get() = resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

val Fragment.isFragmentLandscape: Boolean
    get() = activity!!.isLandscape

val systemLanguage: String
    get() = Locale.getDefault().language

fun realMetrics(windowManager: WindowManager): DisplayMetrics {
    val metrics = DisplayMetrics()
    // getRealMetrics reports the full display size, without subtracting system decorations.
    windowManager.defaultDisplay.getRealMetrics(metrics)
    return metrics
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(
        currentFocus?.windowToken,
        InputMethodManager.HIDE_NOT_ALWAYS
    )
}

fun Fragment.hideKeyboardForFragment() = requireActivity().hideKeyboard()

fun Class<out Activity>.makeNewIntent(): Intent = Intent(toolsAppContext, this)

/**
 * Any null along the chain, whether a missing service or no active network, yields false.
 */
fun Context.isNetworkConnected(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        ?.activeNetworkInfo?.isConnected
        ?: false

/**
 * Every exception is swallowed, including a null url or no app handling the URI, so a failure does
 * nothing visible.
 */
fun Context.openUrl(url: String?) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
    } catch (ex: Exception) {
        // ignore
    }
}

fun Context.copyToClipboard(
    text: String?,
    showMessage: Boolean = true,
    @StringRes notificationId: Int = defaultToastMessageId
) {
    val clipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // This replaces whatever clip was current, using an empty label.
    clipboardManager.setPrimaryClip(ClipData.newPlainText("", text))
    // The confirmation toast is shown only when showMessage is set.
    if (showMessage) makeToast(notificationId)
}

/**
 * The helpers above as the screens call them.
 */
object AppUtils {
    /**
     * The defaults match the extension's, so the defaultToastMessageId toast shows unless
     * showMessage is false.
     */
    fun copyToClipboard(
        context: Context,
        text: String?,
        showMessage: Boolean = true,
        @StringRes notificationId: Int = defaultToastMessageId
    ) = context.copyToClipboard(text, showMessage, notificationId)

    fun getSystemLanguage() = systemLanguage

    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboardForFragment()

    fun isNetworkConnected(context: Context) = context.isNetworkConnected()

    fun scaleBitmap(drawable: BitmapDrawable, targetWidth: Int, targetHeight: Int) =
        drawable.scaleBitmap(targetWidth, targetHeight)
}
