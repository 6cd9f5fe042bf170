package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.dalnodor.DalnodorUserResponse

/**
 * Stateless; each invoke fetches the tournament top again.
 */
internal class DalnodorUsersCall : suspend () -> ApiResponse<List<DalnodorUserResponse>> {
    override suspend fun invoke(): ApiResponse<List<DalnodorUserResponse>> {
        return Network2.api.getTwitchTopTournament()
    }
}
