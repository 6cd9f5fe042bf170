package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.dalnodor.DalnodorStreamersResponse

/**
 * Stateless; each invoke fetches the stream list again.
 */
internal class DalnodorStreamersCall : suspend () -> ApiResponse<DalnodorStreamersResponse> {
    override suspend fun invoke(): ApiResponse<DalnodorStreamersResponse> {
        return Network2.api.getTwitchStreamers()
    }
}
