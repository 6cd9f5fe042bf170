package app.dalnodor

import app.network.ApiResponse
import app.network2.Network2
import com.ixritec.common.network.models.chest.ChestAttemptResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Requests one chest attempt; the scope is unused, and errors arrive wrapped in ApiResponse.
 */
internal class FinishOpeningChestCoroutine : suspend (CoroutineScope) -> ApiResponse<ChestAttemptResponse> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ChestAttemptResponse> =
        Network2.instance.getChestAttempt()
}
