/*
 * Suspends on Network2.finishGameSession with the fragment's gameId and the score given at
 * construction, returning its possibly null response; the scope parameter is ignored.
 */
package app.game.player

import api.ApiResponse
import app.network2.Network2
import com.ixritec.common.network.models.games.GameSessionFinishResponse
import kotlinx.coroutines.CoroutineScope

class FinishDataLoader(
    private val fragment: GameBasePlayerFragment,
    private val score: Double,
) : suspend (CoroutineScope) -> ApiResponse<GameSessionFinishResponse?>? {
    override suspend operator fun invoke(scope: CoroutineScope): ApiResponse<GameSessionFinishResponse?>? {
        return Network2.finishGameSession(fragment.gameId, score)
    }
}
