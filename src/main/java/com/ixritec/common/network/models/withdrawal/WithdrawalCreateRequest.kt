/*
 * Carries the account and pay system id for creating a withdrawal; both are private, so outside
 * code sees them only through equals, hashCode and toString.
 */
package com.ixritec.common.network.models.withdrawal

class WithdrawalCreateRequest(
    private val account: String?,
    private val paySystemId: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawalCreateRequest) return false

        if (account != other.account) return false
        if (paySystemId != other.paySystemId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = account?.hashCode() ?: 0
        result = 31 * result + paySystemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "WithdrawalCreateRequest(account=$account, paySystemId=$paySystemId)"
    }
}
