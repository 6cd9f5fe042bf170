package com.ixritec.common.network.models.blackmarket

/**
 * The card offered for the selected pay system. chance is a fraction from 0 to 1; cost is in whole
 * currency units, not hundredths. result stays null until the card has been rolled.
 */
data class BlackmarketSecretCardDto(
    val chance: Double,
    val cost: Double,
    val result: BlackmarketTryResult? = null
)

/**
 * True once the roll has a known result; a null result, including an unrecognised name, means the
 * card is not complete.
 */
val BlackmarketSecretCardDto.isComplete: Boolean
    get() = result != null
