package app.network2

import com.ixritec.common.network.models.cashback.CashbackCommonResponse
import d6AIabbY.wNwF4CvEHHhQF

/**
 * Stateless wrapper; every invocation sends a new cashback start request.
 */
internal class CashbackStartContinuation : suspend () -> wNwF4CvEHHhQF<CashbackCommonResponse> {
    override suspend fun invoke(): wNwF4CvEHHhQF<CashbackCommonResponse> {
        return Network2.api.startCashback()
    }
}
