package app.network2

import com.ixritec.common.network.models.auth.AuthResponse
import retrofit2.Response

/**
 * Authorizes with a device identifier and a hash string.
 *
 * @param deviceId Device identifier
 * @param hash Hash string sent along with the device identifier
 */
internal class AuthContinuation(
    private val deviceId: String?,
    private val hash: String?,
) : suspend () -> Response<AuthResponse> {
    /**
     * Both values are passed through unchanged in this order; nothing here checks them for blank
     * strings.
     */
    override suspend fun invoke(): Response<AuthResponse> {
        return Network2.api.authorize(deviceId, hash)
    }
}
