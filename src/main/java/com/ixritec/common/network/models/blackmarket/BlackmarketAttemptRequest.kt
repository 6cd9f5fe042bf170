package com.ixritec.common.network.models.blackmarket

/**
 * Body of POST /withdrawals/v2/blackmarket/try; carries only the id of the pay system to roll for.
 */
data class BlackmarketAttemptRequest(
    private val paySystemId: Long
)
