package app.network2

import com.ixritec.common.network.models.chest.ChestSettingsResponseDto
import d6AIabbY.wNwF4CvEHHhQF

/**
 * Stateless wrapper; every invocation requests the chest settings again rather than reusing an
 * earlier result.
 */
internal class GetChestInfoContinuation : suspend () -> wNwF4CvEHHhQF<ChestSettingsResponseDto> {
    override suspend fun invoke(): wNwF4CvEHHhQF<ChestSettingsResponseDto> {
        return Network2.api.getChestSettings()
    }
}
