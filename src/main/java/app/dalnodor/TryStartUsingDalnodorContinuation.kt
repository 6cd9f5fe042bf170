/*
 * Holds one start request and, when invoked in a coroutine, passes it to Network2 and returns the
 * resulting API response to the caller.
 */
package app.dalnodor

import api.ApiResponse
import com.ixritec.common.network.models.dalnodor.DalnodorStartUsingRequest
import com.ixritec.common.network.models.dalnodor.DalnodorUserResponse
import kotlinx.coroutines.CoroutineScope
import app.network2.Network2

// Sends the request to start using dalnodor.
internal class TryStartUsingDalnodorContinuation(
    private val request: DalnodorStartUsingRequest
) : suspend (CoroutineScope) -> ApiResponse<DalnodorUserResponse?>? {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<DalnodorUserResponse?>? {
        // The scope goes unused; whatever Network2 returns, including null, goes back unchanged.
        return Network2.startDalnodor(request)
    }
}
