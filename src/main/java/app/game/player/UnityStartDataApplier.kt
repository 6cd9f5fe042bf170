package app.game.player

import api.ApiResponse
import com.ixritec.common.network.models.games.GameSessionStartResponse
import kotlinx.coroutines.CoroutineScope

class UnityStartDataApplier(
    private val fragment: GameBasePlayerFragment,
) : suspend (CoroutineScope, ApiResponse<GameSessionStartResponse?>?) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, response: ApiResponse<GameSessionStartResponse?>?) {
        // The response is ignored. The score comes from the current event, or 0.0 when there is
        // none.
        val score = fragment.currentEvent?.score ?: 0.0
        fragment.injectFormattedScript(score)
        // The popup is closed, without its dismiss action, only after the script has been injected.
        fragment.viewModel.dismiss(false)
    }
}
