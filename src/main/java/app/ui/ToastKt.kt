/*
 * Turns a String, CharSequence or string resource id into text, then shows a toast with the
 * application context and returns it.
 */
package app.ui

import com.ixritec.common.gui.IxriTecApplication.Companion.context as toolsAppContext
import android.widget.Toast
import app.util.ResourceHelper

fun makeToast(
    content: Any,
    duration: Int = Toast.LENGTH_SHORT,
): Toast {
    val charSequence = when (content) {
        is String -> content
        is CharSequence -> content
        is Int -> ResourceHelper.getString(content)
        else -> throw IllegalArgumentException("Content must be a String or a String resource id.")
    }
    val toast = Toast.makeText(toolsAppContext, charSequence, duration)
    toast.show()
    return toast
}
