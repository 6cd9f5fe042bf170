package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * View lookups for the binding classes. Each returns null when the layout has no view with the id,
 * and the binding then reports that id as missing.
 */
object ViewFinder {

    /** Looks the id up among the root's descendants only, never the root itself. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<T>(id)
            if (found != null) return found
        }
        return null
    }

    @JvmStatic
    fun <T : View> findView(rootView: View, id: Int): T? = rootView.findViewById(id)

    @JvmStatic
    fun <T : View> bind(rootView: View, id: Int): T? = rootView.findViewById(id)
}
