/*
 * Requests a new game session for the fragment's gameId through Network2.startGameSessionById and
 * returns its possibly null response, typed to match StartDataApplier's input.
 */
package app.game.player

import api.ApiResponse
import app.network2.Network2
import com.ixritec.common.network.models.games.GameSessionStartResponse
import kotlinx.coroutines.CoroutineScope

class StartDataLoader(
    private val fragment: GameBasePlayerFragment,
) : suspend (CoroutineScope) -> ApiResponse<GameSessionStartResponse?>? {
    override suspend operator fun invoke(scope: CoroutineScope): ApiResponse<GameSessionStartResponse?>? {
        return Network2.startGameSessionById(fragment.gameId)
    }
}
