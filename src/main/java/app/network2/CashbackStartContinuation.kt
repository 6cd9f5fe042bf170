/*
 * Wraps the cashback start call as a no-argument suspend function.
 */
package app.network2

import com.ixritec.common.network.models.cashback.CashbackCommonResponse
import retrofit2.Response

internal class CashbackStartContinuation : suspend () -> Response<CashbackCommonResponse> {
    override suspend fun invoke(): Response<CashbackCommonResponse> {
        // Holds no state, so each invocation sends the same request.
        return Network2.api.startCashback()
    }
}
