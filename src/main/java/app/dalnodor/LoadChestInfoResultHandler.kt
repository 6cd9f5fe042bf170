/*
 * Hands the chest settings response, possibly null, to the fragment's handleSettings and ignores
 * the scope. It accepts the same type that LoadChestInfoCoroutine returns.
 */
package app.dalnodor

import api.ApiResponse
import com.ixritec.common.network.models.chest.ChestSettingsResponseDto
import chest.ChestFragment
import kotlinx.coroutines.CoroutineScope

internal class LoadChestInfoResultHandler(
    private val chestFragment: ChestFragment
) : suspend (CoroutineScope, ApiResponse<ChestSettingsResponseDto?>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: ApiResponse<ChestSettingsResponseDto?>?) {
        chestFragment.handleSettings(result)
    }
}
