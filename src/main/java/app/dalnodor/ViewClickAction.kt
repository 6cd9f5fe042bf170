/*
 * Fires the held view's click handling through callOnClick, with no touch event.
 */
package app.dalnodor

import android.view.View

internal class ViewClickAction(private val view: View) : () -> Unit {
    override fun invoke() {
        view.callOnClick()
    }
}
