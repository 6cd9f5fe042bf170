/*
 * Screen hooks: onViewCreated must be implemented, while onItemsChanged does nothing unless
 * overridden.
 */
package help.ui

import android.app.Activity
import android.os.Bundle
import android.view.View

interface ScreenCallbacks {
    fun onViewCreated(activity: Activity, view: View, savedInstanceState: Bundle?)

    fun onItemsChanged(params: List<Any>) {}
}
