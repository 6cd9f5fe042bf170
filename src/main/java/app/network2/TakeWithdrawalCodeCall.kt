/*
 * Holds a withdrawal id and, when invoked from a coroutine, passes it straight to the
 * take-withdrawal request and returns its response.
 */
package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalCodeResponse

internal class TakeWithdrawalCodeCall(private val withdrawalId: Long) : suspend () -> ApiResponse<WithdrawalCodeResponse> {
    override suspend fun invoke(): ApiResponse<WithdrawalCodeResponse> {
        return Network2.api.takeWithdrawal(withdrawalId)
    }
}
