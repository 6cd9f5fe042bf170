package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalListResponse

/**
 * One page of the user's withdrawals, older than before (the first page when null), in pages of the service's default size.
 */
internal class WithdrawalsListCall(
    private val before: Int?,
    private val success: Boolean,
) : suspend () -> ApiResponse<WithdrawalListResponse> {
    override suspend fun invoke(): ApiResponse<WithdrawalListResponse> {
        return Network2.api.withdrawalsList(before = before, success = success)
    }
}
