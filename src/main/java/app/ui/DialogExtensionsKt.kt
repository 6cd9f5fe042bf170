/*
 * Adds helpers that build a DialogBuilder and run a configuration block on it, plus a click helper
 * that dismisses a dialog.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment

fun Context.buildDialog(
    @StyleRes themeResId: Int? = null,
    init: DialogBuilder.() -> Unit
): DialogBuilder {
    val rc = DialogBuilder(this, themeResId)
    // Only configures the builder; the caller still has to call create() or show().
    init(rc)
    return rc
}

fun Fragment.buildFragmentDialog(
    @StyleRes themeResId: Int? = null,
    init: DialogBuilder.() -> Unit
): DialogBuilder {
    // The !! throws NullPointerException if the fragment is not attached to an activity.
    return this.activity!!.buildDialog(themeResId, init)
}

fun View.setDismissOnClick(dialog: DialogInterface) {
    this.setOnClickListener {
        dialog.dismiss()
    }
}
