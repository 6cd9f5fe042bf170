/*
 * Forwards the possibly null session-start response to the fragment's handleSessionStart, which
 * does all the work; the coroutine scope argument is ignored.
 */
package app.game.player

import api.ApiResponse
import com.ixritec.common.network.models.games.GameSessionStartResponse
import kotlinx.coroutines.CoroutineScope

class StartDataApplier(
    private val fragment: GameBasePlayerFragment,
) : suspend (CoroutineScope, ApiResponse<GameSessionStartResponse?>?) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, response: ApiResponse<GameSessionStartResponse?>?) {
        fragment.handleSessionStart(response)
    }
}
