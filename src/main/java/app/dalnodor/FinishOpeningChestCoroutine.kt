package app.dalnodor

import api.ApiResponse
import app.network2.Network2
import com.ixritec.common.network.models.chest.ChestAttemptResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Requests one chest attempt; the scope is unused. Errors arrive wrapped in ApiResponse, or as null
 * when the request threw.
 */
internal class FinishOpeningChestCoroutine : suspend (CoroutineScope) -> ApiResponse<ChestAttemptResponse?>? {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ChestAttemptResponse?>? =
        Network2.getChestAttempt()
}
