/*
 * Wraps an AlertDialog.Builder so callers configure a dialog through one-argument Kotlin lambdas.
 * Most setters forward straight to the wrapped builder and drop the button index that the
 * platform's click callback also supplies. The show listener and the touch-outside flag are held
 * in fields instead, because they are applied to the built dialog inside create(). Configure
 * everything before calling create() or show(), since calls made afterwards do not reach a dialog
 * already built.
 */
package app.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.session.toSpanned

class DialogBuilder(val ctx: Context, @StyleRes private val themeResId: Int?) {
    /**
     * A null theme selects the one-argument constructor, which leaves the theme choice to the
     * platform and context.
     */
    private val builder = if (themeResId != null) {
        AlertDialog.Builder(this.ctx, themeResId)
    } else {
        AlertDialog.Builder(this.ctx)
    }
    /**
     * Held here rather than set on the builder, because create() attaches it to the dialog itself.
     */
    private var onShowListener: ((AlertDialog) -> Unit)? = null
    /**
     * Defaults to true and is only applied in create(), so setCanceledOnTouchOutside must run
     * first to take effect.
     */
    private var cancelableOnTouchOutside = true
    fun setOnDismissListener(handler: (DialogInterface) -> Unit) {
        builder.setOnDismissListener { dialog ->
            handler(dialog)
        }
    }

    fun setOnCancelListener(handler: (DialogInterface) -> Unit) {
        builder.setOnCancelListener { dialog ->
            handler(dialog)
        }
    }

    fun setTitle(value: CharSequence) {
        builder.setTitle(value)
    }

    fun setNegativeButton(
        @StringRes textRes: Int,
        onClicked: (DialogInterface) -> Unit
    ) {
        builder.setNegativeButton(textRes) { dialog, _ ->
            onClicked(dialog)
        }
    }

    fun setOnShowListener(onShow: (AlertDialog) -> Unit) {
        onShowListener = onShow
    }

    /**
     * With negative false, Cancel goes in the neutral slot, which leaves the negative slot free
     * for another action.
     */
    fun setCancelButton(
        negative: Boolean = true,
        onClicked: (DialogInterface) -> Unit
    ) {
        if (negative) {
            setNegativeButton(android.R.string.cancel, onClicked)
        } else {
            setNeutralButton(android.R.string.cancel, onClicked)
        }
    }

    fun setMessageRes(res: Int) {
        builder.setMessage(res)
    }

    /**
     * Every call builds a new dialog from the same builder state. The listener is read into a
     * local, so its null check and the call inside the lambda use the same value.
     */
    fun create(): AlertDialog {
        return builder.create().apply {
            setCanceledOnTouchOutside(cancelableOnTouchOutside)
            val listener = onShowListener
            if (listener != null)
                // The platform show listener receives a DialogInterface, so this passes the
                // AlertDialog from apply instead.
                setOnShowListener {
                    listener(this)
                }
        }
    }

    fun setCancelable(flag: Boolean) {
        builder.setCancelable(flag)
    }

    fun setPositiveButton(
        @StringRes textRes: Int,
        onClicked: (DialogInterface) -> Unit
    ) {
        builder.setPositiveButton(textRes) { dialog, _ ->
            onClicked(dialog)
        }
    }

    /**
     * Uses the platform's OK string, so the label follows the device language without an app
     * resource.
     */
    fun setOkButton(onClicked: (DialogInterface) -> Unit) {
        setPositiveButton(android.R.string.ok) {
            onClicked(it)
        }
    }

    /**
     * Takes literal text, unlike setPositiveButton, which expects a string resource id.
     */
    fun setPositiveButtonText(
        buttonText: String, onClicked: (DialogInterface) -> Unit
    ) {
        builder.setPositiveButton(buttonText) { dialog, _ ->
            onClicked(dialog)
        }
    }

    fun setMessage(value: CharSequence) {
        // Only this setter renders the text as markdown, and spans in the CharSequence are lost by
        // toString(); setMessageRes passes the resource unchanged.
        builder.setMessage(value.toString().toSpanned())
    }

    fun setTitleRes(res: Int) {
        builder.setTitle(res)
    }

    fun setView(value: View) {
        builder.setView(value)
    }

    /**
     * Creates a fresh dialog, shows it and returns it, so two calls give two separate dialogs.
     */
    fun show() = create().apply { show() }

    fun setCanceledOnTouchOutside(flag: Boolean) {
        cancelableOnTouchOutside = flag
    }

    fun setNeutralButton(
        @StringRes textRes: Int, onClicked: (DialogInterface) -> Unit
    ) {
        builder.setNeutralButton(textRes) { dialog, _ ->
            onClicked(dialog)
        }
    }

    /**
     * Takes the label as a plain String rather than a resource id.
     */
    fun setNeutralButtonText(buttonTextResource: String, onClicked: (DialogInterface) -> Unit) {
        builder.setNeutralButton(buttonTextResource) { dialog, _ ->
            onClicked(dialog)
        }
    }
}
