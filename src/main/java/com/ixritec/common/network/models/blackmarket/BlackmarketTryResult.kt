package com.ixritec.common.network.models.blackmarket

/**
 * Outcome of a secret card roll, sent by name. Any other value, such as a pending state, parses
 * to null.
 */
enum class BlackmarketTryResult {
    WON, LOSE
}
