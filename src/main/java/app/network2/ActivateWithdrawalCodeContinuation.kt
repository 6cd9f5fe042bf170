package app.network2

import com.ixritec.common.network.models.withdrawal.WithdrawalCodeResponse
import d6AIabbY.wNwF4CvEHHhQF

/**
 * Sends the given score unchanged; each invocation activates again with the same value.
 */
internal class ActivateWithdrawalCodeContinuation(
    private val gameScore: Long,
) : suspend () -> wNwF4CvEHHhQF<WithdrawalCodeResponse> {
    override suspend fun invoke(): wNwF4CvEHHhQF<WithdrawalCodeResponse> {
        return Network2.api.activateWithdrawal(gameScore)
    }
}
