package app.network2

import com.ixritec.common.network.models.dalnodor.DalnodorStartUsingRequest
import com.ixritec.common.network.models.dalnodor.DalnodorUserResponse
import d6AIabbY.wNwF4CvEHHhQF

/**
 * Wraps the start request as a suspend call so it can be invoked later; each invocation sends the
 * same request again.
 */
internal class DalnodorStartContinuation(
    private val request: DalnodorStartUsingRequest,
) : suspend () -> wNwF4CvEHHhQF<DalnodorUserResponse> {
    override suspend fun invoke(): wNwF4CvEHHhQF<DalnodorUserResponse> {
        return Network2.api.startTwitch(request)
    }
}
