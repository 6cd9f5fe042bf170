/*
 * Carries a gift code's mutable state and code, plus an optional expiry time.
 */
package com.ixritec.common.network.models.withdrawal

data class WithdrawalGiftCodeDto(
    var state: WithdrawalGiftCodeStatus?,
    val expireTime: Long? = null,
    var code: String? = null
)
