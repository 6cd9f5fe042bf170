/*
 * Wraps the tip-items request as a suspending no-argument function that returns the API response
 * as is.
 */
package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.tips.TipItemsResponse

internal class TipsListCall : suspend () -> ApiResponse<TipItemsResponse> {
    override suspend fun invoke(): ApiResponse<TipItemsResponse> {
        return Network2.api.getTipItems()
    }
}
