/*
 * Fetches chest settings when invoked and returns the Retrofit response without checking its
 * status or body.
 */
package app.network2

import com.ixritec.common.network.models.chest.ChestSettingsResponseDto
import retrofit2.Response

internal class GetChestInfoContinuation : suspend () -> Response<ChestSettingsResponseDto> {
    override suspend fun invoke(): Response<ChestSettingsResponseDto> {
        return Network2.api.getChestSettings()
    }
}
