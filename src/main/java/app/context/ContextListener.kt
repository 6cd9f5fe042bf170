/*
 * Callback that ContextHolder calls with the context it holds.
 */
package app.context

import android.content.Context

interface ContextListener {
    fun onContextAvailable(context: Context)
}
