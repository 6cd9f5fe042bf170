package app.network2

import com.ixritec.common.network.models.games.GameSessionStartRequest
import com.ixritec.common.network.models.games.GameSessionStartResponse
import d6AIabbY.wNwF4CvEHHhQF

/**
 * Each invocation sends a freshly built default GameSessionStartRequest, so only gameId varies
 * between calls.
 */
internal class GameStartContinuation(
    private val gameId: Int,
) : suspend () -> wNwF4CvEHHhQF<GameSessionStartResponse> {
    override suspend fun invoke(): wNwF4CvEHHhQF<GameSessionStartResponse> {
        return Network2.api.startGameSession(gameId, GameSessionStartRequest())
    }
}
