/*
 * Binds a game session id to a cancel request, so the call can be built now and run later.
 */
package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.games.GameSessionCancelRequest

internal class GameCancelCall(private val sessionId: Int) : suspend () -> ApiResponse<BaseResponse> {
    override suspend fun invoke(): ApiResponse<BaseResponse> {
        // The request body is always default-constructed; only the session id varies.
        return Network2.api.cancelGameSession(sessionId, GameSessionCancelRequest())
    }
}
