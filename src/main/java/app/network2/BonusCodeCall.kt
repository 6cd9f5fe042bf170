package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.others.BonusCodeUseResponse

/**
 * Redeems a bonus code; a null code is sent as an empty one, which the server refuses.
 */
internal class BonusCodeCall(private val bonusCode: String?) : suspend () -> ApiResponse<BonusCodeUseResponse> {
    override suspend fun invoke(): ApiResponse<BonusCodeUseResponse> {
        return Network2.api.useBonusCode(bonusCode.orEmpty())
    }
}
