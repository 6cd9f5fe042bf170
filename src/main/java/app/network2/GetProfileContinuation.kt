package app.network2

import com.ixritec.common.network.models.main.MainUserResponse
import d6AIabbY.wNwF4CvEHHhQF

/**
 * Requests the account profile; the last argument is always 75.
 */
internal class GetProfileContinuation(
    private val ignoreAds: Boolean,
    private val vipStatus: Boolean?,
    private val blockSenseProgress: Boolean?,
) : suspend () -> wNwF4CvEHHhQF<MainUserResponse> {
    override suspend fun invoke(): wNwF4CvEHHhQF<MainUserResponse> {
        // userAgent is fixed at 75 whatever the constructor gets; the two nullable flags are
        // passed through as given, including null.
        return Network2.api.getAccount(
            ignoreAds = ignoreAds,
            vipStatus = vipStatus,
            blockSenseProgress = blockSenseProgress,
            userAgent = 75,
        )
    }
}
