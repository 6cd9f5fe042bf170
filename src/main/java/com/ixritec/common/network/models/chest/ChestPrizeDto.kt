package com.ixritec.common.network.models.chest

/**
 * The prize of one attempt. name is one of NO_PRIZE, SMALL_PRIZE, MEDIUM_PRIZE, BIG_PRIZE or
 * JACKPOT; payment is in hundredths, and 0 means nothing was won.
 */
data class ChestPrizeDto(
    val name: String,
    val payment: Long
)
