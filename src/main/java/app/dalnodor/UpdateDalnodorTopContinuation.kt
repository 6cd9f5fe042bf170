/*
 * Runs the top-users fetch as a suspend function of a coroutine scope and returns Network2's
 * response, possibly null, unchanged; the scope is ignored.
 */
package app.dalnodor

import api.ApiResponse
import com.ixritec.common.network.models.dalnodor.DalnodorUserResponse
import kotlinx.coroutines.CoroutineScope
import app.network2.Network2

// Loads the dalnodor top users.
internal class UpdateDalnodorTopContinuation :
    suspend (CoroutineScope) -> ApiResponse<List<DalnodorUserResponse?>>? {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<List<DalnodorUserResponse?>>? {
        return Network2.getDalnodorUsers()
    }
}
