/*
 * Submits a chest attempt each time it is invoked; the class holds no state and returns the raw
 * response.
 */
package app.network2

import com.ixritec.common.network.models.chest.ChestAttemptResponse
import retrofit2.Response

internal class SendChestAttemptContinuation : suspend () -> Response<ChestAttemptResponse> {
    override suspend fun invoke(): Response<ChestAttemptResponse> {
        return Network2.api.attemptChest()
    }
}
