package app.dalnodor

import app.network.ApiResponse
import com.ixritec.common.network.models.chest.ChestAttemptResponse
import kotlinx.coroutines.CoroutineScope

internal class FinishOpeningChestResultHandler(
    private val chestFragment: ChestFragment
) : suspend (CoroutineScope, ApiResponse<ChestAttemptResponse>) -> Unit {
    /**
     * Passes the attempt result, success or failure alike, to the fragment without inspecting it.
     */
    override suspend fun invoke(scope: CoroutineScope, result: ApiResponse<ChestAttemptResponse>) {
        chestFragment.onAttemptLoaded(result)
    }
}
