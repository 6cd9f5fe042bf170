package app.network2

import com.ixritec.common.network.models.auth.AuthResponse
import d6AIabbY.wNwF4CvEHHhQF

/**
 * Authorizes with a device identifier and a hash string.
 *
 * @param deviceId Device identifier
 * @param hash Hash string sent along with the device identifier
 */
internal class AuthContinuation(
    private val deviceId: String,
    private val hash: String,
) : suspend () -> wNwF4CvEHHhQF<AuthResponse> {
    /**
     * Both values are passed through unchanged in this order; nothing here checks them for blank
     * strings.
     */
    override suspend fun invoke(): wNwF4CvEHHhQF<AuthResponse> {
        return Network2.api.authorize(deviceId, hash)
    }
}
