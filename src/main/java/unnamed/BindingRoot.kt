package unnamed

import android.view.View

/**
 * A layout's typed view holder: the binding classes under app.ui.binding implement it and hand out
 * the inflated layout's root.
 */
interface BindingRoot {
    val root: View
}
