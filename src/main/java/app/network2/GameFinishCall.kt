/*
 * Captures a session id and a score, then sends the score in a finish-session request for that id
 * when invoked from a coroutine.
 */
package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.games.GameSessionFinishRequest
import com.ixritec.common.network.models.games.GameSessionFinishResponse

internal class GameFinishCall(
    private val sessionId: Int,
    private val score: Double
) : suspend () -> ApiResponse<GameSessionFinishResponse> {
    override suspend fun invoke(): ApiResponse<GameSessionFinishResponse> {
        return Network2.api.finishGameSession(sessionId, GameSessionFinishRequest(score))
    }
}
