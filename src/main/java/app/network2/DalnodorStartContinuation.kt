/*
 * Holds a start request built elsewhere until it is invoked, then forwards it through startTwitch
 * and returns the Retrofit response untouched.
 */
package app.network2

import com.ixritec.common.network.models.dalnodor.DalnodorStartUsingRequest
import com.ixritec.common.network.models.dalnodor.DalnodorUserResponse
import retrofit2.Response

internal class DalnodorStartContinuation(
    private val request: DalnodorStartUsingRequest,
) : suspend () -> Response<DalnodorUserResponse> {
    override suspend fun invoke(): Response<DalnodorUserResponse> {
        // The same request object is sent on every invocation.
        return Network2.api.startTwitch(request)
    }
}
