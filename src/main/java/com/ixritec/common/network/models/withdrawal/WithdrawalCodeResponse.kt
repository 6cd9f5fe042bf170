/*
 * Returns a gift code with its status and a private id on top of BaseResponse. Equality and
 * hashCode cover all three nullable fields, so two responses with the same code but different ids
 * are not equal.
 */
package com.ixritec.common.network.models.withdrawal

import com.ixritec.common.network.models.base.BaseResponse

class WithdrawalCodeResponse(
    private val id: Long?,
    val code: String?,
    val state: WithdrawalGiftCodeStatus?
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawalCodeResponse) return false

        if (id != other.id) return false
        if (code != other.code) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WithdrawalCodeResponse(id=$id, code=$code, state=$state)"
    }
}
