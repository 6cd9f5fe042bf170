/*
 * Passes the chest attempt result, which may be null, to the fragment's handleAttemptResponse. The
 * coroutine scope is ignored, so all handling of success, error or null happens in the fragment.
 */
package app.dalnodor

import api.ApiResponse
import com.ixritec.common.network.models.chest.ChestAttemptResponse
import chest.ChestFragment
import kotlinx.coroutines.CoroutineScope

internal class FinishOpeningChestResultHandler(
    private val chestFragment: ChestFragment
) : suspend (CoroutineScope, ApiResponse<ChestAttemptResponse?>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: ApiResponse<ChestAttemptResponse?>?) {
        chestFragment.handleAttemptResponse(result)
    }
}
