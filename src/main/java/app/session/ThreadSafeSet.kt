package app.session


class ThreadSafeSet<T> {
    private val items = HashSet<T>()

    fun remove(o: T) {
        synchronized(items) {
            items.remove(o)
        }
    }

    /**
     * Read without the lock, so the result may be stale under concurrent changes.
     */
    val isNotEmpty: Boolean
        get() = items.isNotEmpty()

    fun forEach(consumer: (T) -> Unit) {
        // Iterate over a copy so callbacks may add or remove items.
        val temp = synchronized(items) { ArrayList(items) }
        // Callbacks run outside the lock, so items added or removed during the loop are not seen.
        for (callback in temp)
            consumer.invoke(callback)
    }

    fun add(o: T) {
        synchronized(items) {
            items.add(o)
        }
    }
}
