package app.dalnodor

import api.ApiResponse
import com.ixritec.common.network.models.others.EventsListResponse
import kotlinx.coroutines.CoroutineScope
import app.network2.Network2

// Requests the next page of events and passes the result back to the fragment.
internal class LoadMoreContinuation(
    private val fragment: HistoryFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reads nextCursor when the coroutine runs, not when constructed, so the cursor in use is
        // the fragment's latest.
        val response: ApiResponse<EventsListResponse?>? = Network2.getEvents(fragment.nextCursor)
        // Result is handed back through launchOnMain, so onMoreEventsLoaded runs there.
        fragment.launchOnMain { fragment.onMoreEventsLoaded(response) }
    }
}
