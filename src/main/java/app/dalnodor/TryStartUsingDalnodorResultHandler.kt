package app.dalnodor

import api.ApiResponse
import com.ixritec.common.network.models.dalnodor.DalnodorUserResponse
import kotlinx.coroutines.CoroutineScope

// Hands the start-using response back to the fragment.
internal class TryStartUsingDalnodorResultHandler(
    private val fragment: DalnodorFragment
) : suspend (CoroutineScope, ApiResponse<DalnodorUserResponse?>?) -> Unit {

    /**
     * Errors are not filtered here, so handleUserResponse must handle every ApiResponse outcome. The
     * scope goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope, result: ApiResponse<DalnodorUserResponse?>?) {
        fragment.handleUserResponse(result)
    }
}
