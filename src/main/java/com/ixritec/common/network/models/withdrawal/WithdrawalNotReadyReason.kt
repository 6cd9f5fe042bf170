/*
 * Enumerates the reasons a withdrawal can be reported as not ready.
 */
package com.ixritec.common.network.models.withdrawal

enum class WithdrawalNotReadyReason {
    INVALID_PAYSYSTEM, GAME_UID_NOT_DEFINED, GAME_NAME_BANNED, FRAUD_ALERT, IP_BANNED, ACCOUNT_BANNED, WITHDRAWAL_LIMIT_EXCEPTION
}
