package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.games.GameDoubleRewardRequest
import com.ixritec.common.network.models.games.GameSessionStartResponse

/**
 * Asks to double a finished game's reward with the token that the game gave; each invoke sends
 * the request again.
 */
internal class GameStartCall(
    private val gameId: Int,
    private val doubleRewardToken: String?,
) : suspend () -> ApiResponse<GameSessionStartResponse> {
    override suspend fun invoke(): ApiResponse<GameSessionStartResponse> {
        return Network2.api.doubleGameReward(gameId, GameDoubleRewardRequest(doubleRewardToken))
    }
}
