/*
 * Forwards the top-users response, null or error included, to
 * DalnodorFragment.handleTopUsersResponse without inspecting it, so that method must cope with
 * every outcome; the scope argument goes unused.
 */
package app.dalnodor

import api.ApiResponse
import com.ixritec.common.network.models.dalnodor.DalnodorUserResponse
import kotlinx.coroutines.CoroutineScope

// Hands the loaded top users back to the fragment.
internal class UpdateDalnodorTopResultHandler(
    private val fragment: DalnodorFragment
) : suspend (CoroutineScope, ApiResponse<List<DalnodorUserResponse?>>?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, result: ApiResponse<List<DalnodorUserResponse?>>?) {
        fragment.handleTopUsersResponse(result)
    }
}
