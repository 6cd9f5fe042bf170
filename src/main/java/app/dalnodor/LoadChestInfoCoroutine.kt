/*
 * Fetches chest settings from Network2 as a suspend function object. The given coroutine scope is
 * ignored, and the nullable ApiResponse is returned unchanged.
 */
package app.dalnodor

import api.ApiResponse
import app.network2.Network2
import com.ixritec.common.network.models.chest.ChestSettingsResponseDto
import kotlinx.coroutines.CoroutineScope

internal class LoadChestInfoCoroutine : suspend (CoroutineScope) -> ApiResponse<ChestSettingsResponseDto?>? {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ChestSettingsResponseDto?>? =
        Network2.getChestSettings()
}
