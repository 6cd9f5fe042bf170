/*
 * Passes the possibly null finish response, with the score fixed at construction, to the
 * fragment's handleSessionFinish; the coroutine scope argument goes unused.
 */
package app.game.player

import api.ApiResponse
import com.ixritec.common.network.models.games.GameSessionFinishResponse
import kotlinx.coroutines.CoroutineScope

class FinishDataApplier(
    private val fragment: GameBasePlayerFragment,
    private val score: Double,
) : suspend (CoroutineScope, ApiResponse<GameSessionFinishResponse?>?) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, response: ApiResponse<GameSessionFinishResponse?>?) {
        fragment.handleSessionFinish(response, score)
    }
}
