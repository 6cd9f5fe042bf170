/*
 * Holds one optional Android Context and tells registered ContextListener objects when a context
 * is set. A listener added while a context is present is called at once. Clearing the context
 * notifies no one.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {
    /**
     * Volatile so that a context set on one thread is seen by getContext on other threads.
     */
    @Volatile
    private var context: Context? = null
    /**
     * Copy-on-write, so setContext can loop over listeners while others are added or removed;
     * adding a listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<ContextListener>()
    fun getContext(): Context? {
        return this.context
    }

    fun clearContext() {
        this.context = null
    }

    fun setContext(context: Context) {
        this.context = context

        for (listener in listeners) {
            listener.onContextAvailable(context)
        }
    }

    fun removeListener(listener: ContextListener) {
        this.listeners.remove(listener)
    }

    // A listener added after the context is set is notified right away
    fun addListener(listener: ContextListener) {
        this.context?.let {
            listener.onContextAvailable(it)
        }

        this.listeners.add(listener)
    }
}
