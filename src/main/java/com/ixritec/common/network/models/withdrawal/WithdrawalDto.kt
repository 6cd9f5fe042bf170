/*
 * Describes one withdrawal with its pay system, amount, state and optional gift code; equality
 * ignores origin and notReadyReason.
 */
package com.ixritec.common.network.models.withdrawal

import androidx.core.util.ObjectsCompat

class WithdrawalDto {

    val origin: String? = null

    var id: Long? = null

    var state: WithdrawalState? = null

    val notReadyReason: WithdrawalNotReadyReason? = null

    val account: String? = null

    val paySystem: PaySystemDto? = null

    val paymentInCurrency: Int? = null

    var giftCode: WithdrawalGiftCodeDto? = null

    val processedTime: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || WithdrawalDto::class.java != other.javaClass) return false
        val that = other as WithdrawalDto
        // Both sides need the same processedTime and non-null, equal id, account and paySystem;
        // paySystem matches by id alone, and two objects missing any of these values are never
        // equal unless they are the same reference.
        if (processedTime == that.processedTime
            && id != null && id == that.id
            && account != null && account == that.account
            && paySystem != null && paySystem == that.paySystem) {
            // A gift code in EMPTY state matches a missing gift code on the other side
            if (giftCode != that.giftCode) {
                // When the gift codes differ, equality holds only if this side has an EMPTY code
                // and the other side has none, and the reverse case returns false.
                if (giftCode == null) return false
                if (!(giftCode!!.state == WithdrawalGiftCodeStatus.EMPTY && that.giftCode == null)) return false
            }
            // paymentInCurrency must also be non-null and equal on both sides, and state is
            // compared by reference with ===.
            return paymentInCurrency != null && paymentInCurrency == that.paymentInCurrency && state === that.state
        }
        return false
    }

    override fun hashCode(): Int {
        return ObjectsCompat.hash(id, account, giftCode, paymentInCurrency, processedTime, state)
    }
}
