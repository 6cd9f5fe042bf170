/*
 * Bonus amounts as nullable Longs that default to 0, so an omitted constructor argument yields
 * zero.
 */
package com.ixritec.common.network.models.base

data class BonusConfigDto(
    private val referrerInviteBonus: Long? = 0,
    val referralInviteBonus: Long? = 0,
    private val registrationBonus: Long? = 0,
    private val withdrawalBonus: Long? = 0,
    val referrerCompletionPercent: Long? = 0
)
