package com.ixritec.common.network.models.chest

import com.ixritec.common.network.models.base.BaseResponse

/**
 * Chest settings from GET <prefix>/chest/info, also nested in every attempt response. expense and
 * jackpotPayment are in hundredths; an expense of 0 or less makes the next attempt free.
 * jackpotWinRate is a fraction, e.g. 0.0123 for 1.23%. nextFreeLotteryAttempt is in milliseconds
 * and goes into ChestTimer.millisToNextChest.
 */
data class ChestSettingsResponseDto(
    val canAttempt: Boolean,
    val expense: Long,
    val jackpotWinRate: Double,
    val jackpotPayment: Long,
    val nextFreeLotteryAttempt: Long
) : BaseResponse()

/**
 * Jackpot in whole currency units; integer division drops the hundredths, so 12_345 gives 123.
 */
val ChestSettingsResponseDto.jackpotPaymentInUnits: Long
    get() = jackpotPayment / 100
