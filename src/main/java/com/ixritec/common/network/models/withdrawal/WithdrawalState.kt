/*
 * Enumerates the twelve states a withdrawal entry can hold.
 */
package com.ixritec.common.network.models.withdrawal

enum class WithdrawalState {
    READY, NEW, PROCESSING, MANUAL, PENDING, INVALID_ACCOUNT, UNAVAILABLE, COMPLETED, FAILED, PROCESSED, BANNED, NOT_READY
}
