package app.dalnodor

import api.ApiResponse
import com.ixritec.common.network.models.blackmarket.BlackmarketCommonResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the card data, or the failure, to the fragment, which shows the error or the card.
 */
internal class LoadCardFallback(
    private val view: BlackmarketFragment
) : suspend (CoroutineScope, ApiResponse<BlackmarketCommonResponse?>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: ApiResponse<BlackmarketCommonResponse?>?) {
        view.onCommonResponse(result)
    }
}
