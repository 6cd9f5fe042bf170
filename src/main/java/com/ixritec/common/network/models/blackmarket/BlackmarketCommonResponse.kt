package com.ixritec.common.network.models.blackmarket

import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.withdrawal.PaySystemDto

/**
 * Shared body of GET /withdrawals/v2/blackmarket and POST /withdrawals/v2/blackmarket/try. A body
 * with an exception and no secretCard means the balance is too low to roll. Both lists must be
 * sent, even when empty.
 */
data class BlackmarketCommonResponse(
    val user: UserDto,
    val secretCard: BlackmarketSecretCardDto? = null,
    val winners: List<BlackmarketTopItemDto>,
    val losers: List<BlackmarketTopItemDto>,
    val paySystem: PaySystemDto
) : BaseResponse() {

    /**
     * The user as this endpoint reports it; balance is in hundredths and is read through balance().
     */
    data class UserDto(private val balance: Long) {

        fun balance(): Long = balance
    }
}
