package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.others.EventsListResponse

/**
 * One page of the user's events older than before; null asks for the newest page.
 */
internal class EventsCall(private val before: Long?) : suspend () -> ApiResponse<EventsListResponse> {
    override suspend fun invoke(): ApiResponse<EventsListResponse> {
        return Network2.api.getEvents(before)
    }
}
