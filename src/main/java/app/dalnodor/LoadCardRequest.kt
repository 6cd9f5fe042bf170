package app.dalnodor

import api.ApiResponse
import app.network2.Network2
import com.ixritec.common.network.models.blackmarket.BlackmarketCommonResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the secret card, the balance and the top lists for the fragment's current pay system;
 * null means the request threw.
 */
internal class LoadCardRequest(
    private val view: BlackmarketFragment
) : suspend (CoroutineScope) -> ApiResponse<BlackmarketCommonResponse?>? {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<BlackmarketCommonResponse?>? =
        Network2.requestBlackmarketItem(view.currentPaySystem)
}
