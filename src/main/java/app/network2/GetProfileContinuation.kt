package app.network2

import com.ixritec.common.network.models.main.MainUserResponse
import retrofit2.Response

/**
 * Requests the account profile; the last argument is always 75.
 */
internal class GetProfileContinuation(
    private val ignoreAds: Boolean,
    private val vipStatus: Boolean?,
    private val blockSenseProgress: Boolean?,
) : suspend () -> Response<MainUserResponse> {
    override suspend fun invoke(): Response<MainUserResponse> {
        // The client version is fixed at 75 whatever the constructor gets; the two nullable flags are
        // passed through as given, including null.
        return Network2.api.getAccount(
            ignoreAds,
            vipStatus,
            blockSenseProgress,
            75,
        )
    }
}
