/*
 * Wraps one withdrawal-activation call as a no-argument suspend function that returns the raw
 * Retrofit response.
 */
package app.network2

import com.ixritec.common.network.models.withdrawal.WithdrawalCodeResponse
import retrofit2.Response

internal class ActivateWithdrawalCodeContinuation(
    private val gameScore: Long,
) : suspend () -> Response<WithdrawalCodeResponse> {
    override suspend fun invoke(): Response<WithdrawalCodeResponse> {
        // The stored score is passed on unchanged, with no check.
        return Network2.api.activateWithdrawal(gameScore)
    }
}
