package app.network2

import com.ixritec.common.network.models.chest.ChestAttemptResponse
import d6AIabbY.wNwF4CvEHHhQF

/**
 * Takes no arguments, so every invocation sends an identical chest attempt request.
 */
internal class SendChestAttemptContinuation : suspend () -> wNwF4CvEHHhQF<ChestAttemptResponse> {
    override suspend fun invoke(): wNwF4CvEHHhQF<ChestAttemptResponse> {
        return Network2.api.attemptChest()
    }
}
