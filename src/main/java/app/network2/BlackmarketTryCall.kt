/*
 * Packages one black-market attempt as a suspending no-argument function, fixing the pay system at
 * construction so the caller only has to invoke it later.
 */
package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.blackmarket.BlackmarketAttemptRequest
import com.ixritec.common.network.models.blackmarket.BlackmarketCommonResponse
import com.ixritec.common.network.models.withdrawal.PaySystemDto

internal class BlackmarketTryCall(private val paySystem: PaySystemDto) : suspend () -> ApiResponse<BlackmarketCommonResponse> {
    override suspend fun invoke(): ApiResponse<BlackmarketCommonResponse> {
        // Only the pay system's id goes into the request body.
        return Network2.api.tryBlackmarket(BlackmarketAttemptRequest(paySystem.id))
    }
}
