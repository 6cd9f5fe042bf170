package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.main.MainDeviceInfoSignUpRequest
import com.ixritec.common.network.models.main.MainUserResponse

/**
 * Signs the user up with the device info; the referrer is always sent, empty when unknown.
 */
internal class SignUpCall(
    private val deviceInfo: MainDeviceInfoSignUpRequest,
    private val referrer: String?,
    private val parameters: Map<String, String>,
) : suspend () -> ApiResponse<MainUserResponse> {
    override suspend fun invoke(): ApiResponse<MainUserResponse> {
        return Network2.api.signUp(deviceInfo, referrer.orEmpty(), parameters)
    }
}
