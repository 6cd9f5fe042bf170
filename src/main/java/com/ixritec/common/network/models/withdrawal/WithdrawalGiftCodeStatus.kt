/*
 * Lists the five states a withdrawal gift code can report.
 */
package com.ixritec.common.network.models.withdrawal

enum class WithdrawalGiftCodeStatus {
    GIVEN, TAKEN, EXPIRED, ACTIVATED, EMPTY
}
