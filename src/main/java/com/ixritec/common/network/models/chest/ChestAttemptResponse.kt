package com.ixritec.common.network.models.chest

import com.ixritec.common.network.models.base.BaseResponse

/**
 * Result of GET <prefix>/chest/attempt: the prize, the balance after it in hundredths, and fresh
 * settings that replace the ones loaded before the attempt.
 */
data class ChestAttemptResponse(
    val lotteryInfoData: ChestSettingsResponseDto? = null,
    val prizeData: ChestPrizeDto? = null,
    val userBalance: Long
) : BaseResponse()
