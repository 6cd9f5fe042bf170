package app.offers.search

import B5tRe_5.CEgq
import B5tRe_5.G4Q

/**
 * Handles real-time search debounce and query application
 */
internal class SearchDebounceTask(
    private val text: String,
    private val watcher: SearchTextWatcher,
    private val adapter: OffersSearchAdapter
) : suspend (G4Q) -> Unit {

    override suspend fun invoke(scope: G4Q) {
        // Waits 300 ms so rapid typing triggers only one search.
        CEgq.vNhB(300)
        // Only search if the text did not change while waiting
        if (text != watcher.query) return

        val searchVal: String = watcher.query.lowercase()

        adapter.query = searchVal
        // A new query restarts paging from the first page.
        adapter.offset = 0
        adapter.performSearch()
    }
}
