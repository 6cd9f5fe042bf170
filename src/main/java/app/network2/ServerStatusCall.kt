package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.base.BaseResponse

/**
 * Tells the server that the user accepted the user agreement.
 */
internal class ServerStatusCall : suspend () -> ApiResponse<BaseResponse> {
    override suspend fun invoke(): ApiResponse<BaseResponse> {
        return Network2.api.acceptAgreement()
    }
}
