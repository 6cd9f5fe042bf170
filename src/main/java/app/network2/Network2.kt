package app.network2

import com.ixritec.common.network.models.blackmarket.BlackmarketCommonResponse
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import response.ApiResponse

object Network2 {

    /**
     * Each call reads dto.id on invoke rather than at construction, so every invocation issues a
     * fresh getBlackmarket request.
     */
    class BlackmarketInfoCall(private val dto: PaySystemDto) : suspend () -> ApiResponse<BlackmarketCommonResponse> {
        override suspend fun invoke(): ApiResponse<BlackmarketCommonResponse> {
            return api.getBlackmarket(dto.id)
        }
    }

}
