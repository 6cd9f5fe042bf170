/*
 * Wraps the cashback request as a suspending no-argument function; invoking it returns the API
 * response unchanged.
 */
package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.cashback.CashbackCommonResponse

internal class CashbackStateCall : suspend () -> ApiResponse<CashbackCommonResponse> {
    override suspend fun invoke(): ApiResponse<CashbackCommonResponse> {
        return Network2.api.getCashback()
    }
}
