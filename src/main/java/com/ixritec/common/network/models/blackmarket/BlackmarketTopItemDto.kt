package com.ixritec.common.network.models.blackmarket

/**
 * One row of the winners or losers list. cost and payment are whole currency units, chance is a
 * fraction from 0 to 1 and createTime is in milliseconds. A data class, because the pager compares
 * item lists by value. Serializable, because the list screen gets its items as an argument.
 */
data class BlackmarketTopItemDto(
    val name: String?,
    val cost: Double,
    val payment: Double,
    val chance: Double,
    val iconUrl: String?,
    val createTime: Long
) : java.io.Serializable
