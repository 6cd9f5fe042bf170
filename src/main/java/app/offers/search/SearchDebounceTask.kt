package app.offers.search

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

/**
 * Handles real-time search debounce and query application
 */
internal class SearchDebounceTask(
    private val text: String,
    private val watcher: SearchTextWatcher,
    private val adapter: OffersSearchAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 300 ms so rapid typing triggers only one search.
        delay(300)
        // Only search if the text did not change while waiting
        if (text != watcher.query) return

        val searchVal: String = watcher.query.lowercase()

        adapter.query = searchVal
        // A new query restarts paging from the first page.
        adapter.offset = 0
        adapter.performSearch()
    }
}
