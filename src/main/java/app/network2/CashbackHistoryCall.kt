package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.cashback.CashbackCommonResponse

/**
 * Takes the completed cashback reward; every invoke sends a new take request.
 */
internal class CashbackHistoryCall : suspend () -> ApiResponse<CashbackCommonResponse> {
    override suspend fun invoke(): ApiResponse<CashbackCommonResponse> {
        return Network2.api.takeCashback()
    }
}
