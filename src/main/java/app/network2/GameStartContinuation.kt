/*
 * Starts a game session for one game id when invoked and returns the raw Retrofit response.
 */
package app.network2

import com.ixritec.common.network.models.games.GameSessionStartRequest
import com.ixritec.common.network.models.games.GameSessionStartResponse
import retrofit2.Response

internal class GameStartContinuation(
    private val gameId: Int,
) : suspend () -> Response<GameSessionStartResponse> {
    override suspend fun invoke(): Response<GameSessionStartResponse> {
        // A fresh default request body is built on each call, so only the id varies.
        return Network2.api.startGameSession(gameId, GameSessionStartRequest())
    }
}
