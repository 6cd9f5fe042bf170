package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalCreateRequest
import com.ixritec.common.network.models.withdrawal.WithdrawalListResponse

/**
 * Requests a new withdrawal; each invoke sends the same request again.
 */
internal class WithdrawalCreateCall(private val request: WithdrawalCreateRequest) : suspend () -> ApiResponse<WithdrawalListResponse> {
    override suspend fun invoke(): ApiResponse<WithdrawalListResponse> {
        return Network2.api.createWithdrawal(request)
    }
}
